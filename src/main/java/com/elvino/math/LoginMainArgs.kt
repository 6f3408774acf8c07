/*
 * Holds the login sheet's navigation arguments, kept in a Bundle under "trigger" as a
 * Serializable.
 */
package com.elvino.math

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elvino.math.data.model.common.analylics.LoginOpenedFrom
import java.io.Serializable

/** Arguments of the login sheet: [trigger], the place it was opened from ("trigger"). */
data class LoginMainArgs(val trigger: LoginOpenedFrom = LoginOpenedFrom.Undefined) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("trigger", trigger as Serializable) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginMainArgs {
            // Set before reading so the bundle can resolve the app's own classes when
            // deserializing.
            bundle.classLoader = LoginMainArgs::class.java.classLoader
            // A missing key gives the default, LoginOpenedFrom.Undefined, rather than failing.
            if (!bundle.containsKey("trigger")) return LoginMainArgs()
            val value = bundle.get("trigger")
            // A value that is present must be a non-Parcelable LoginOpenedFrom; null or any other
            // type throws.
            if (value is Parcelable || value !is LoginOpenedFrom) {
                throw UnsupportedOperationException("${LoginOpenedFrom::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return LoginMainArgs(value)
        }
    }
}
