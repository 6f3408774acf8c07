/*
 * Reads the coin list once from the buy-coins view model and saves the list position matching a
 * fraction into its saved state.
 */
package com.elvino.math

import com.elvino.math.ui.buy_coins.BuyCoinsFragmentVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class SelectCoinIndexCoroutine(
    val fraction: Float,
    val buyCoinsVM: BuyCoinsFragmentVM
) {
    suspend fun invoke(viewModel: CoroutineScope) {
        val vm: BuyCoinsFragmentVM = buyCoinsVM

        val coins = vm.coinItemsFlow.first()

        // Maps the fraction onto a position in the coin list
        val index = (fraction * (coins.size - 1)).toInt()

        // For example, a fraction of 0.5 over 5 coins gives (0.5 × 4).toInt() = 2.
        vm.savedStateHandle["selected_item_index"] = index
    }
}
