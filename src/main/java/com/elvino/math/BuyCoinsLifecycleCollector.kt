/*
 * Waits until the lifecycle owner is at least started, then launches collectPremiumPurchase for
 * the fragment in the given scope, so collect returns once the coroutine is launched rather than
 * when the collection ends.
 */
package com.elvino.math

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted
import com.elvino.math.ui.buy_coins.BuyCoinsFragmentV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BuyCoinsLifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: BuyCoinsFragmentV2,
) {
    suspend fun collect(scope: CoroutineScope) {
        lifecycleOwner.withStarted {
            scope.launch {
                collectPremiumPurchase(lifecycleOwner, fragment)
            }
        }
    }
}
