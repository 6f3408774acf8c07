/*
 * Navigation directions for the openPriorityDiscount action, carrying launchSource as the only
 * argument.
 */
package com.elvino.math

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import java.io.Serializable

class OpenPriorityDiscountArgs(
    val launchSource: SbsScreenLaunchSource,
) : NavDirections {
    override val actionId = R.id.openPriorityDiscount

    /**
     * A new Bundle is built on every read, so changes to one copy never reach the next.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type is checked at runtime. Parcelable wins if both apply, Serializable is the
            // fallback, and if neither applies the bundle stays empty. The receiving side must
            // read the same key.
            if (Parcelable::class.java.isAssignableFrom(SbsScreenLaunchSource::class.java)) {
                result.putParcelable("launchSource", this.launchSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SbsScreenLaunchSource::class.java)) {
                result.putSerializable("launchSource", this.launchSource as Serializable)
            }
            return result
        }

    /**
     * Equality and hashCode depend only on launchSource, so two directions with the same source
     * are interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as OpenPriorityDiscountArgs

        if (launchSource != other.launchSource) return false

        return true
    }

    override fun hashCode(): Int {
        return launchSource.hashCode()
    }

    override fun toString(): String {
        return "OpenPriorityDiscount(launchSource=$launchSource)"
    }
}
