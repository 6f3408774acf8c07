/*
 * Navigation arguments for the AI paywall, rebuilt from a Bundle that may lack the launch source.
 */
package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavArgs
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource

/** Arguments of the AI paywall: where it was opened from (Undefined when not given). */
data class AISubscriptionsFragmentArgs(val launchSource: SbsScreenLaunchSource = SbsScreenLaunchSource.Undefined) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AISubscriptionsFragmentArgs {
            // The app's class loader is set so that the stored source can be read back as the
            // app's own type.
            bundle.classLoader = AISubscriptionsFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val source = bundle.get("launchSource") as? SbsScreenLaunchSource ?: SbsScreenLaunchSource.Undefined
            return AISubscriptionsFragmentArgs(source)
        }
    }
}
