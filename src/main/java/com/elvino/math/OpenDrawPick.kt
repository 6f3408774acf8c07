package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.elvino.math.ui.ticket.model.Pick
import com.elvino.math.ui.ticket.model.PickMode
import java.io.Serializable

/**
 * Navigation arguments for R.id.openDrawPick: b gives the destination id and a builds the argument
 * bundle.
 */
class OpenDrawPick(pickMode: Pick) : NavDirections {
    private val pickMode: PickMode = pickMode

    override val actionId: Int
        get() = R.id.openDrawPick

    override val arguments: Bundle
        get() {
        val bundle = Bundle()
        // The checks run on the declared type PickMode, not the runtime value. Parcelable is tried
        // first, so a type that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PickMode::class.java)) {
            bundle.putParcelable("pickMode", this.pickMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PickMode::class.java)) {
            bundle.putSerializable("pickMode", this.pickMode as Serializable)
        } else {
            // An enum implements Serializable, so it takes the branch above.
            throw UnsupportedOperationException(PickMode::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    /**
     * Equality and hash use only pickMode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenDrawPick) return false
        return pickMode == other.pickMode
    }

    override fun hashCode(): Int {
        return pickMode.hashCode()
    }

    override fun toString(): String {
        return "OpenDrawPick(pickMode=$pickMode)"
    }
}
