package com.elvino.math

import com.elvino.math.ui.buy_coins.BuyCoinsFragmentVM

class SelectCoinIndexCoroutine(
    val fraction: Float,
    val buyCoinsVM: BuyCoinsFragmentVM
) {
    suspend fun invoke(viewModel: TaskScope) {
        val vm: BuyCoinsFragmentVM = buyCoinsVM

        val coins = CoroutineUtils.collectToList(vm.chatFlow)

        // Maps the fraction onto a position in the coin list
        val index = (fraction * (coins.size - 1)).toInt()

        vm.store.putInt(index, "selected_item_index")
    }
}
