/*
 * Runs the subscription purchase flow when the user taps continue. It logs the event, turns
 * loading on, and then publishes one view state to the view model's result. A missing user id
 * gives Disabled, and a billing client that is not Connected or a missing current item gives an
 * error. Otherwise the purchase result becomes Success on success, or Canceled or an error on
 * failure. Loading is switched off again before returning on each of these paths.
 */
package com.elvino.math

import android.app.Activity
import com.elvino.math.data.model.common.analylics.billing.SbsEvent
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFlowType
import com.elvino.math.data.model.main.billing.BillingClientState
import kotlinx.coroutines.CoroutineScope

class SubscriptionPurchaseLambda(
    private val viewModel: BaseSubscriptionViewModel,
    private val activity: Activity,
    private val flowType: SubscriptionFlowType
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.analyticsUseCase.trackEvent(
            SbsEvent.ContinueClicked,
            selectedProduct = viewModel.getCurrentItem()?.subscriptionItem
        )

        viewModel.loadingDelegate.setLoading(true)

        // No purchase is attempted without a stored user id.
        if (!viewModel.settings.hasUserUuid()) {
            viewModel.result.value = SubscriptionViewState.IdleState.Disabled
        } else {
            val billingManager = viewModel.billingManager
            if (billingManager.connectionState.value != BillingClientState.Connected) {
                viewModel.result.value = SubscriptionViewState.ErrorResult(
                    TextData.TextRes(R.string.error_billing_unavailable)
                )
            } else {
                val currentItem = viewModel.getCurrentItem()
                if (currentItem == null) {
                    viewModel.result.value = SubscriptionViewState.ErrorResult(
                        TextData.TextRes(R.string.error_no_item_selected)
                    )
                    viewModel.loadingDelegate.setLoading(false)
                    return
                }
                
                val billingResult = billingManager.launchSubscriptionPurchase(activity, currentItem.subscriptionItem, flowType)
                billingResult.onSuccess {
                    viewModel.result.value = SubscriptionViewState.Success(false)
                }
                billingResult.onFailure { error ->
                    viewModel.result.value = if (error.message == "UserCanceled") {
                        SubscriptionViewState.IdleState.Canceled
                    } else {
                        SubscriptionViewState.ErrorResult(
                            error.message?.let { TextData.TextString(it) }
                        )
                    }
                }
            }
        }
        viewModel.loadingDelegate.setLoading(false)
    }
}
