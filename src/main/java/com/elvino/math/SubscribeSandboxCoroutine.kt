/*
 * Removes a subscription through the sandbox view model, clears the selected item on success and
 * shows a long toast for any error.
 */
package com.elvino.math

import android.widget.Toast
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.ui.sandbox.SandboxFragment

suspend fun subscribeSandboxCoroutine(fragment: SandboxFragment, item: SubscriptionItem) {
        val vm = fragment.viewModel
        val res = vm.removeSubscription(item)
        if (res.isSuccess) {
            fragment.viewModel.selectedItemLive.setValue(null)
        }
        // A failed Result carries the throwable that the toast describes.
        val err = res.exceptionOrNull()
        if (err != null) {
            // Error handling for sandbox
            Toast.makeText(fragment.requireContext(), CommonUtils2.describeThrowable(true, err), Toast.LENGTH_LONG).show()
        }
}
