/*
 * Lists where the subscription screen can be opened from, such as the app-start popup, chat
 * messages, toolbar, ads dialog or task estimation, with Undefined as its own value.
 */
package com.elvino.math.data.model.common.analylics.billing

import androidx.annotation.Keep

@Keep
enum class SbsScreenLaunchSource {
    AppStartPopup,
    ChatBillingMessage,
    AIChatBillingMessage,
    AIPreviewPopUp,

    Toolbar,
    CreateNewTaskButton,
    PremiumServiceScreen,
    ProfileScreen,

    AdsDialog,
    Undefined,

    TaskEstimation,

    TicketButton,

    SkipQueuePopUp,
    FirstTicketBlurMessage,
    BlurMessage
}
