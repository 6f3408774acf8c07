/*
 * Navigation action to the openInput destination that packs its PickMode argument into a Bundle
 * under the key pickMode.
 */
package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.elvino.math.ui.ticket.model.PickMode
import java.io.Serializable

data class OpenInput(
    val pickMode: PickMode
) : NavDirections {
    /**
     * @return id of this navigation action
     */
    override val actionId: Int = R.id.openInput

    /**
     * @return arguments that will be use on action's destination
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
        // The check runs on each read of arguments, and Parcelable is tried before Serializable.
        // An enum, being Serializable, is stored with putSerializable, and any other type throws.
        if (Parcelable::class.java.isAssignableFrom(PickMode::class.java)) {
            putParcelable("pickMode", this@OpenInput.pickMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PickMode::class.java)) {
            putSerializable("pickMode", this@OpenInput.pickMode as Serializable)
        } else {
            throw UnsupportedOperationException(PickMode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
