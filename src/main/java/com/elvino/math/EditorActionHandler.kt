package com.elvino.math

import com.elvino.math.ui.login.login_password.LoginPasswordFragment

/** The keyboard's action on the password field: the same as tapping Next. */
class EditorActionHandler(private val fragment: LoginPasswordFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.btnNext.performClick()
    }
}
