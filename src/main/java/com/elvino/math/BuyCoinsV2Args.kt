/*
 * Reads the coins dialog's launch source out of a navigation Bundle. Unlike the V1 arguments, a
 * missing or wrongly typed "launchSource" makes fromBundle throw instead of falling back to
 * Undefined.
 */
package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavArgs
import com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource

/** Arguments of the coins dialog: where it was opened from (the "launchSource" of OpenBuyCoinsDialogV2). */
data class BuyCoinsV2Args(val source: CoinsScreenLaunchSource) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyCoinsV2Args {
            bundle.classLoader = BuyCoinsV2Args::class.java.classLoader
            // The safe cast turns a value of another type into null as well, so such a value fails
            // the same way as an absent key.
            @Suppress("DEPRECATION")
            val source = bundle.get("launchSource") as? CoinsScreenLaunchSource
                ?: throw IllegalArgumentException("Required argument \"launchSource\" is missing and does not have an android:defaultValue")
            return BuyCoinsV2Args(source)
        }
    }
}
