package com.elvino.math

import android.widget.Toast
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.ui.sandbox.SandboxFragment

suspend fun SandboxFragment.sandboxPurchaseCoroutine(item: SubscriptionItem) {

    val result = viewModel.purchase(item)
    if (result.isSuccess) {
        // The pending purchase is cleared only on success; on failure it stays and a long toast is
        // shown.
        viewModel.pendingPurchase.setValue(null)
    }
    result.exceptionOrNull()?.let {
        Toast.makeText(requireContext(), readableErrorMessage(true, it), Toast.LENGTH_LONG).show()
    }
}
