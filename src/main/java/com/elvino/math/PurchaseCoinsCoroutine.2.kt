/*
 * Prepares the purchase context, then asks the sandbox view model to add the bought coins. If that
 * fails, a long toast shows the error message.
 */
package com.elvino.math

import android.widget.Toast
import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import com.elvino.math.ui.sandbox.SandboxFragment

class PurchaseCoinsCoroutine(
    private val purchaseContext: PurchaseContext,
    private val fragment: SandboxFragment,
    private val item: CoinsPurchaseItem
) {
    suspend operator fun invoke() {
        prepareContext(purchaseContext)
        fragment.viewModel.addCoins(item).onFailure { error ->
            Toast.makeText(fragment.requireContext(), errorMessage(true, error), Toast.LENGTH_LONG).show()
        }
    }
}
