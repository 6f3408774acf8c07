/*
 * Converts the camera screen's pick mode to and from a navigation Bundle under the "pickMode" key.
 * toBundle writes it as a Parcelable, and fromBundle reads it back, falling back to NoPick when
 * nothing is stored.
 */
package com.elvino.math

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavArgs
import com.elvino.math.ui.ticket.model.NoPick
import com.elvino.math.ui.ticket.model.PickMode

/** The camera screen's arguments: how its picture is used ("pickMode"; none given = NoPick). */
data class CameraFragmentArgs(val passingArgs: PickMode) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("pickMode", passingArgs) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraFragmentArgs {
            // The class loader has to be set so the Bundle can unparcel the app's PickMode
            // classes.
            bundle.classLoader = CameraFragmentArgs::class.java.classLoader
            // The typed getParcelable exists only from API 33; older devices need the deprecated
            // untyped call.
            val mode = if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("pickMode", PickMode::class.java)
            else @Suppress("DEPRECATION") bundle.getParcelable("pickMode")
            return CameraFragmentArgs(mode ?: NoPick)
        }
    }
}
