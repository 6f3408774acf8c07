/*
 * A navigation action to the openCameraPick destination that carries one pickMode argument. The
 * Bundle is rebuilt each time arguments is read. It stores pickMode as Parcelable or as
 * Serializable and throws UnsupportedOperationException if PickMode implements neither.
 */
package com.elvino.math

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvino.math.ui.ticket.model.PickMode
import java.io.Serializable

data class OpenCameraPick(
    val pickMode: PickMode
) : NavDirections {
    override val actionId: Int = R.id.openCameraPick
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(PickMode::class.java)) {
                result.putParcelable("pickMode", this.pickMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PickMode::class.java)) {
                result.putSerializable("pickMode", this.pickMode as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PickMode::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
