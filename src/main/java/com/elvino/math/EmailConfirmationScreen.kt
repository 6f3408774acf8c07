package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavDirections

/** Opens the e-mail confirmation step after a sign-up with [email]. */
data class EmailConfirmationScreen(val email: String) : NavDirections {
    override val actionId: Int get() = R.id.openEmailConfirmation

    override val arguments: Bundle get() = Bundle().apply { putString("email", email) }
}
