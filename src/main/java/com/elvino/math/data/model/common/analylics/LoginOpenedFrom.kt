/*
 * Names the places the login flow can be opened from, as LoginEvent.Start takes them; each entry
 * carries a fixed snake_case string in value.
 */
package com.elvino.math.data.model.common.analylics

enum class LoginOpenedFrom(val value: String) {
    Chat("chat"),
    Tickets("tickets"),
    Profile("profile"),
    Menu("menu"),
    Subscriptions("subscriptions"),
    Undefined("undefined"),
    ChatBillingMessage("chat_billing_message"),
    Toolbar("toolbar"),
    CreateNewTaskButton("create_new_task_button"),
    PremiumServiceScreen("premium_service_screen"),
    ProfileScreen("profile_screen"),
    AdsDialog("ads_dialog"),
    AIChatBillingMessage("ai_chat_billing_message")
}
