/*
 * Runs the continue step of buying coins: it checks the stored user id, the billing connection and
 * the selected item, and stops at the first failed check with an idle or error purchase state.
 * When all checks pass, it logs the click and starts the purchase with the given activity.
 */
package com.elvino.math

import android.app.Activity
import com.elvino.math.data.model.common.analylics.billing.CoinsFlowEvent
import com.elvino.math.data.model.main.billing.BillingClientState
import com.elvino.math.ui.buy_coins.BuyCoinsFragmentVM
import com.elvino.math.TextData.TextRes

suspend fun BuyCoinsFragmentVM.continue2(activity: Activity) {
    // must be logged in to buy coins
    if (!settings.hasUserUuid()) {
        // Without a user id the state goes back to idle rather than to an error.
        mutablePurchaseState.value = IdleState
        return
    }

    // check that the billing is connected
    if (billingManager.connectionState.value != BillingClientState.Connected) {
        mutablePurchaseState.value = ErrorResult(TextRes(R.string.error_billing_unavailable))
        return
    }

    // selected item
    val item = BuyCoinsFragmentVM.findSelectedItem(this)
    if (item == null) {
        mutablePurchaseState.value = ErrorResult(TextRes(R.string.error_no_item_selected))
        return
    }

    analyticsUseCase.logEvent(CoinsFlowEvent.ContinueClicked, item = item)

    BuyCoinsFragmentVM.purchaseCoins(this, activity, item)
}
