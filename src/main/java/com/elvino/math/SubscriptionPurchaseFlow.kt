/*
 * Drives a single Play subscription sale through the owning PlayBillingManager, which supplies the
 * profile store, billing client, repository and analytics. Each step runs only after the one
 * before it succeeded. Every outcome comes back as a Result whose success value is the item
 * bought, and any Exception thrown inside is caught and returned as a failure.
 */
package com.elvino.math

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.elvino.math.data.model.common.analylics.billing.SbsEvent
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFlowType
import com.elvino.math.data.model.main.billing.SubscriptionItem
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Runs one subscription purchase: launch billing, register the purchase with the backend, acknowledge
 * it, then re-read the server's billing data, logging a funnel event at each step. The mirror of
 * CoinsPurchaseFlow; the entitlement comes only from the server's billing data.
 */
class SubscriptionPurchaseFlow(
    private val owner: PlayBillingManager,
    private val item: SubscriptionItem,
    private val activity: Activity,
    private val type: SubscriptionFlowType
) {

    /**
     * Steps that fail return early from inside onFailure and getOrElse lambdas; these are inline,
     * so the return leaves invoke itself and no later step runs.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Result<Any?> {
        val analytics = owner.sbsAnalytics
        try {
            // A missing user stops the flow before the billing screen is shown.
            if (owner.userStore.getProfile2()?.uuid == null) {
                val exception = IllegalStateException("Profile Token is Null!")
                analytics.trackEvent(SbsEvent.BillingFlowError, CommonUtils2.throwableMessage(exception), item)
                return Result.failure(exception)
            }

            // A product that yields no billing params fails here before any funnel event is
            // logged, unlike the missing-profile case above.
            val params = owner.buildSubscriptionParams(item)
                ?: return Result.failure(IllegalStateException("unable to retrieve billing product"))

            analytics.trackEvent(SbsEvent.GoogleBillingScreenLaunch, selectedProduct = item)
            // The billing sheet is launched first, then the purchases are read from the Result of
            // connectBillingClient; both its success and its failure are tracked before the Result
            // is unpacked.
            owner.billingClient.launchBillingFlow(activity, params)
            val purchases = owner.connectBillingClient()
                .onSuccess { analytics.trackEvent(SbsEvent.GoogleBillingResultSuccess, null, item, it?.firstOrNull()) }
                .onFailure { analytics.trackEvent(SbsEvent.GoogleBillingResultFailed, CommonUtils2.throwableMessage(it), item) }
            // A failed Result returns its own error, and a null or empty purchase list becomes a
            // NullPointerException failure; when several purchases come back, only the first is
            // used.
            val purchase: Purchase = purchases.getOrElse { return Result.failure(it) }?.firstOrNull()
                ?: return Result.failure(NullPointerException("No purchase returned"))

            // A registration failure ends the flow before acknowledgement, so the purchase is left
            // unacknowledged.
            owner.billingRepository.activateSubscription(item, purchase, type)
                .onSuccess { analytics.trackEvent(SbsEvent.SubscriptionRegisterSuccess, null, item, purchase) }
                .onFailure {
                    analytics.trackEvent(SbsEvent.SubscriptionRegisterFailed, CommonUtils2.throwableMessage(it), item, purchase)
                    return Result.failure(it)
                }

            owner.acknowledgeInAppPurchase(purchase)
                .onSuccess { analytics.trackEvent(SbsEvent.AcknowledgeSuccess, null, item, purchase) }
                .onFailure {
                    analytics.trackEvent(SbsEvent.AcknowledgeFailed, CommonUtils2.throwableMessage(it), item, purchase)
                    return Result.failure(it)
                }

            analytics.trackEvent(SbsEvent.SyncUserBillingData, selectedProduct = item)
            // The sync result is not the flow's result: a failed sync is tracked but the purchase stands.
            owner.billingRepository.fetchSubscriptions()
                .onSuccess { response ->
                    owner.userStore.setBillingData(response.data)
                    analytics.trackEvent(SbsEvent.SyncUserBillingDataSuccess, selectedProduct = item)
                }
                .onFailure { analytics.trackEvent(SbsEvent.SyncUserBillingDataFailed, CommonUtils2.throwableMessage(it), item) }

            analytics.trackEvent(SbsEvent.SubscriptionSuccess, null, item, purchase)
            // The success value is the SubscriptionItem passed in, not the Purchase.
            return Result.success(item)
        } catch (throwable: Exception) {
            // This catches an Exception from any step above, including launchBillingFlow, and
            // reports it as BillingFlowError.
            Timber.e(throwable)
            analytics.trackEvent(SbsEvent.BillingFlowError, CommonUtils2.throwableMessage(throwable), item)
            return Result.failure(throwable)
        }
    }
}
