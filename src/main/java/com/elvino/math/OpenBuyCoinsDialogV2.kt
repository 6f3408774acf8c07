/*
 * Navigation directions to the buy-coins dialog that place launchSource into the argument bundle
 * under the key "launchSource".
 */
package com.elvino.math

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource
import java.io.Serializable

public data class OpenBuyCoinsDialogV2(public final val launchSource: CoinsScreenLaunchSource) : NavDirections {
    public override val actionId: Int get() = R.id.openBuyCoinsDialogV2

    public override val arguments: Bundle get() {
        var result: Bundle = Bundle()
        // The check runs on the declared class and prefers Parcelable over Serializable; if
        // CoinsScreenLaunchSource is neither, the bundle comes back empty and the argument is
        // dropped.
        val isParcelable: Boolean = Parcelable::class.java.isAssignableFrom(CoinsScreenLaunchSource::class.java)
        if (isParcelable) {
            result.putParcelable("launchSource", this.launchSource as Parcelable)
        } else {
            val isSerializable: Boolean = Serializable::class.java.isAssignableFrom(CoinsScreenLaunchSource::class.java)
            if (isSerializable) {
                result.putSerializable("launchSource", this.launchSource as Serializable)
            }
        }
        return result
    }
}
