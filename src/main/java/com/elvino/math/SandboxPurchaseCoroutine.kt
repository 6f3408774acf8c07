/*
 * Buys a subscription from the sandbox screen and reports the outcome to the user.
 */
package com.elvino.math

import android.widget.Toast
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.ui.sandbox.SandboxFragment

suspend fun SandboxFragment.sandboxPurchaseCoroutine(item: SubscriptionItem) {

    val result = viewModel.purchaseSubscription(item)
    if (result.isSuccess) {
        // The pending item is cleared only after a successful purchase.
        viewModel.pendingItemLive.setValue(null)
    }
    result.exceptionOrNull()?.let {
        // A failure is shown as a long toast with the described error.
        Toast.makeText(requireContext(), CommonUtils2.describeThrowable(true, it), Toast.LENGTH_LONG).show()
    }
}
