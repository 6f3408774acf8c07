package com.elvino.math

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource

/**
 * Opens the discount subscription offer (subscriptionsDiscountFragment) that a discount user gets
 * in place of the regular screen; [launchSource] is its `launchSource` argument.
 */
data class SbsUpsellItem(val launchSource: SbsScreenLaunchSource) : NavDirections {
    override val actionId: Int = R.id.subscriptionsDiscountFragment
    override val arguments: Bundle get() = bundleOf("launchSource" to launchSource)
}
