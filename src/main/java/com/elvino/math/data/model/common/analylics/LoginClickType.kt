package com.elvino.math.data.model.common.analylics

/**
 * value holds the lowercase text; NextIme maps to "next_keyboard".
 */
enum class LoginClickType(val value: String) {
    TermsOfUse("terms_of_use"),
    Policy("policy"),
    Google("google"),
    Facebook("facebook"),
    Email("email"),
    Exit("exit"),
    Next("next"),
    NextIme("next_keyboard"),
    Back("back")
}
