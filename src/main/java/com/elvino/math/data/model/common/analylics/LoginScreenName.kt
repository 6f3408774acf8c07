/*
 * Names the screens of the login flow, each with a fixed snake_case string in value.
 */
package com.elvino.math.data.model.common.analylics

enum class LoginScreenName(val value: String) {
    Options("options"),
    EnterEmail("enter_email"),
    EnterPassword("enter_password"),
    EmailConfirmation("email_confirmation"),
    TermsOfUse("terms_of_use"),
    PrivacyPolicy("privacy_policy")
}
