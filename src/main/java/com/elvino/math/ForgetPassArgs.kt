package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the forgot-password result screen: the address the reset e-mail went to, under
 * the key "email" (the key OpenForgetPassResultAction puts).
 */
data class ForgetPassArgs(val email: String = "") : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("email", email) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgetPassArgs {
            bundle.classLoader = ForgetPassArgs::class.java.classLoader
            val email = if (bundle.containsKey("email")) {
                bundle.getString("email")
                    ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return ForgetPassArgs(email)
        }
    }
}
