package com.elvino.math

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource

/**
 * Opens the regular subscription screen (subscriptionsFragment), which reads [launchSource] as its
 * `launchSource` argument.
 */
data class SubscriptionDirection(val launchSource: SbsScreenLaunchSource) : NavDirections {
    override val actionId: Int = R.id.subscriptionsFragment
    override val arguments: Bundle get() = bundleOf("launchSource" to launchSource)
}
