package com.elvino.math

import androidx.core.os.bundleOf
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.data.model.main.billing.SubscriptionItem

/** Opens the subscription screens for a given store offer. */
object SubscriptionNavigation {

    /**
     * Opens the regular subscription screen (subscriptionsFragment) from [launchSource] with the
     * offer [product]: its product id and offer token go along as the `productId` and `offerToken`
     * arguments.
     */
    @JvmStatic
    fun openSubscription(navigator: ScreenNavigator, product: SubscriptionItem, launchSource: SbsScreenLaunchSource) {
        navigator.navigate(
            ChatNavDirections(
                R.id.subscriptionsFragment,
                bundleOf(
                    "launchSource" to launchSource,
                    "productId" to product.productId,
                    "offerToken" to product.offerToken
                )
            )
        )
    }
}
