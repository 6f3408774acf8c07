/*
 * Builds the navigation action to the camera-permission destination and packs the pick mode and
 * popUpTo id into a new Bundle each time arguments is read.
 */
package com.elvino.math

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvino.math.ui.ticket.model.PickMode
import java.io.Serializable

data class OpenCameraPermission(
    val pickMode: PickMode,
    val popUpTo: Int,
) : NavDirections {
    override val actionId: Int = R.id.openCameraPermission

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type is checked at run time: Parcelable is tried first, then Serializable, which
            // an enum always passes because every enum implements it.
            if (Parcelable::class.java.isAssignableFrom(PickMode::class.java)) {
                result.putParcelable("pickMode", this.pickMode as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(PickMode::class.java)) {
                    // Reached only when PickMode is neither type, so reading arguments throws
                    // instead of leaving the pick mode out.
                    throw UnsupportedOperationException(
                        PickMode::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("pickMode", this.pickMode as Serializable)
            }
            result.putInt("popUpTo", this.popUpTo)
            return result
        }
}
