package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavArgs
import com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource

/** Arguments of the coins sheet (V1): where it was opened from ("launchSource", Undefined when not given). */
data class BuyCoinsArgs(val source: CoinsScreenLaunchSource) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyCoinsArgs {
            bundle.classLoader = BuyCoinsArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val source = bundle.get("launchSource") as? CoinsScreenLaunchSource ?: CoinsScreenLaunchSource.Undefined
            return BuyCoinsArgs(source)
        }
    }
}
