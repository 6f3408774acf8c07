/*
 * Writes and reads the step's one argument as the Bundle entry keyed "email".
 */
package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the e-mail confirmation step: the address that waits for its confirmation. */
data class EmailConfirmationFragmentArgs(val email: String = "") : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("email", email) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailConfirmationFragmentArgs {
            bundle.classLoader = EmailConfirmationFragmentArgs::class.java.classLoader
            // A missing key falls back to the empty default, but a key that is present with a null
            // value throws. So email is never null.
            val email = if (bundle.containsKey("email")) {
                bundle.getString("email")
                    ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return EmailConfirmationFragmentArgs(email)
        }
    }
}
