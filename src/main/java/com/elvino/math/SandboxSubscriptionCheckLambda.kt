/*
 * Handles a sandbox action by reading the selected and pending subscription items from the
 * fragment's view model. When either item is NoSubscription, it resets subscriptions and then
 * either clears both items or removes the selected one, showing any failure as a long toast.
 * Otherwise it starts the subscribe and purchase coroutines in the fragment's lifecycle scope and
 * waits for both to finish.
 */
package com.elvino.math

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.ui.sandbox.SandboxFragment
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class SandboxSubscriptionCheckLambda(
    private val trigger: ActionTrigger,
    private val fragment: SandboxFragment
) {
    suspend operator fun invoke() {
        trigger.reset()
        // If either live value is null, the method returns without doing anything more, but only
        // after the trigger has already been reset.
        val selected = fragment.viewModel.selectedItemLive.value ?: return
        val pending = fragment.viewModel.pendingItemLive.value ?: return
        val notSubscribed = SubscriptionItem.NoSubscription
        
        if (selected == notSubscribed || pending == notSubscribed) {
            val result = fragment.viewModel.resetSubscriptions()
            
            if (result.isSuccess) {
                // When both items equal NoSubscription, this branch is taken and the selected item
                // is never removed.
                if (selected == notSubscribed) {
                    fragment.viewModel.selectedItemLive.value = null
                    fragment.viewModel.pendingItemLive.value = null
                } else if (pending == notSubscribed) {
                    val removeResult = fragment.viewModel.removeSubscription(selected)
                    removeResult.exceptionOrNull()?.let {
                        Toast.makeText(
                            fragment.requireContext(), describeThrowable(
                                true, it
                            ),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            
            result.exceptionOrNull()?.let {
                Toast.makeText(
                    fragment.requireContext(), describeThrowable(
                        true, it
                    ),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            listOf(
                fragment.lifecycleScope.launch { SubscribeSandboxCoroutine(fragment, selected)(this) },
                fragment.lifecycleScope.launch { SandboxPurchaseCoroutine(fragment, pending)(this) }
            ).joinAll()
        }
    }
}
