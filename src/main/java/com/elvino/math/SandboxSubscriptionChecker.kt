/*
 * Reconciles the sandbox screen's selected and pending subscriptions after a successful repository
 * result. A NoSubscription on either side triggers a reset and cleanup, with failures shown as
 * long toasts; otherwise subscribe and purchase run together.
 */
package com.elvino.math

import android.widget.Toast
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.ui.sandbox.SandboxFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal suspend fun checkSandboxSubscription(repository: Result<Any?>, fragment: SandboxFragment) {
    // A failed result is rethrown here, so nothing below runs.
    repository.getOrThrow()
    // If either value is missing, the check ends silently.
    val pending = fragment.viewModel.selectedItemLive.value ?: return
    val active = fragment.viewModel.pendingItemLive.value ?: return
    if (pending == SubscriptionItem.NoSubscription || active == SubscriptionItem.NoSubscription) {
        fragment.viewModel.resetSubscriptions().onSuccess {
            if (pending == SubscriptionItem.NoSubscription) {
                fragment.viewModel.selectedItemLive.value = null
                fragment.viewModel.pendingItemLive.value = null
            } else if (active == SubscriptionItem.NoSubscription) {
                fragment.viewModel.removeSubscription(pending).onFailure {
                    Toast.makeText(fragment.requireContext(), CommonUtils2.describeThrowable(true, it), Toast.LENGTH_LONG).show()
                }
            }
        }.onFailure {
            Toast.makeText(fragment.requireContext(), CommonUtils2.describeThrowable(true, it), Toast.LENGTH_LONG).show()
        }
    } else {
        // Both launches start before joinAll, so they run concurrently in lifecycleScope and this
        // function waits for both.
        listOf(
            fragment.lifecycleScope.launch { subscribeSandboxCoroutine(fragment, pending) },
            fragment.lifecycleScope.launch { fragment.sandboxPurchaseCoroutine(active) }
        ).joinAll()
    }
}
