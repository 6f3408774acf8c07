package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Opens the e-mail confirmation step of the login flow for [email]; the sheet uses it with an
 * empty address when it opens while a confirmation is pending.
 */
data class ConfirmEmailDirection(val email: String) : NavDirections {
    override val actionId: Int get() = R.id.openEmailConfirmation

    override val arguments: Bundle get() = Bundle().apply { putString("email", email) }
}
