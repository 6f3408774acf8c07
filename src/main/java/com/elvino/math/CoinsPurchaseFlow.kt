/*
 * Runs one coin purchase through Google Play Billing. It reads the profile uuid, looks up the
 * product details and opens the billing screen, then takes the purchases reported by
 * connectBillingClient, acknowledges them and refreshes the user's billing data. Each stage is
 * chained on Result, so a failure skips the later stages and reaches the caller unchanged, while
 * analytics events record each outcome. Billing client, repository, user store and analytics are
 * all reached through the shared PlayBillingManager owner.
 */
package com.elvino.math

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.elvino.math.data.model.common.analylics.billing.CoinsFlowEvent
import com.elvino.math.data.model.main.billing.AuthException
import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Covers one purchase attempt for a single coin item; the Activity is used only to open the
 * billing screen.
 */
class CoinsPurchaseFlow(
    private val owner: PlayBillingManager,
    private val purchaseItem: CoinsPurchaseItem,
    private val activity: Activity
) {

    /**
     * Succeeds with purchaseItem once a purchase is picked and acknowledged, whether or not the
     * later billing-data sync works.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Result<Any?> {
        try {
            // The profile uuid is the token handed to every PurchaseAcknowledgeTask below.
            val token = owner.userStore.getProfile2()?.uuid
            if (token == null) {
                val exception = AuthException("Profile Token is Null!")
                owner.analytics.logEvent(CoinsFlowEvent.BillingFlowError, error = CommonUtils2.throwableMessage(exception), item = purchaseItem)
                return Result.failure(exception)
            }

            val productDetails = owner.queryCoinProductDetails(purchaseItem)
                ?: return Result.failure(IllegalStateException("unable to retrieve billing product"))

            owner.analytics.logEvent(CoinsFlowEvent.GoogleBillingScreenLaunch, item = purchaseItem)
            owner.billingClient.launchBillingFlow(activity, productDetails)

            // launchBillingFlow's return value is not used; the purchase outcome comes from
            // connectBillingClient, called after the screen is launched.
            val analyticResult = owner.connectBillingClient()
                .onSuccess { purchases ->
                    owner.analytics.logEvent(CoinsFlowEvent.GoogleBillingResultSuccess, item = purchaseItem, premiumPurchase = purchases?.firstOrNull())
                }
                .onFailure { throwable ->
                    owner.analytics.logEvent(CoinsFlowEvent.GoogleBillingResultFailed, error = CommonUtils2.throwableMessage(throwable), item = purchaseItem)
                }
                .map { purchases ->
                    owner.toPurchaseInfos(purchases).map { info -> GlobalScope.async {
                        // Each purchase info gets its own task in GlobalScope, so they run
                        // concurrently and are awaited together before one purchase is picked.
                        PurchaseAcknowledgeTask(info, owner, token, purchaseItem)()

                    } }
                }


                .fold(
                    onSuccess = { pickPurchase(it.awaitAll()) },
                    onFailure = { Result.failure(it) }
                )
                .fold(
                    onSuccess = { purchase ->
                        val acknowledge = acknowledgeWithRetry(purchase)
                        if (acknowledge.isSuccess) {
                            // Both success events are logged on the same condition, right after a
                            // successful acknowledgement.
                            owner.analytics.logEvent(CoinsFlowEvent.AcknowledgeSuccess, item = purchaseItem, premiumPurchase = purchase)

                            owner.analytics.logEvent(CoinsFlowEvent.CoinsPurchaseSuccess, item = purchaseItem, premiumPurchase = purchase)
                        }

                        acknowledge.onFailure {
                            owner.analytics.logEvent(CoinsFlowEvent.AcknowledgeFailed, error = CommonUtils2.throwableMessage(it), item = purchaseItem, premiumPurchase = purchase)

                        }

                        acknowledge
                    },
                    onFailure = { Result.failure(it) }
                ).let { result ->
                    if (result.isSuccess){
                        owner.analytics.logEvent(CoinsFlowEvent.SyncUserBillingData, item = purchaseItem)

                        // The sync result is wrapped, so a failed sync does not fail the flow
                        owner.billingRepository.fetchSubscriptions().onSuccess { profile->
                            owner.userStore.setBillingData(profile.data)
                        }.let {
                            Result.success(it)

                        }
                    }
                    else{
                        result
                    }.apply {
                        // Because the sync result is wrapped, this is true whenever purchase and
                        // acknowledgement succeeded.
                        if (isSuccess){
                            owner.analytics.logEvent(CoinsFlowEvent.SyncUserBillingDataSuccess, item = purchaseItem)

                        }

                        // Only failures carried from the purchase or acknowledgement steps reach
                        // this branch.
                        onFailure {
                            owner.analytics.logEvent(CoinsFlowEvent.SyncUserBillingDataFailed, error = CommonUtils2.throwableMessage(it), item = purchaseItem)
                        }
                    }
                }

            // A successful chain is reported as the purchased item rather than as the sync result.
            return analyticResult.fold(
                onSuccess = {
                    Result.success(purchaseItem)
                },
                onFailure = {throwable->
                    Result.failure(throwable)
                }
            )
        } catch (throwable: Exception) {
            // Also catches exceptions thrown inside the chain, such as a final IOException from
            // acknowledgeWithRetry.
            ErrorLogger.logError(throwable)

            owner.analytics.logEvent(CoinsFlowEvent.BillingFlowError, error = CommonUtils2.throwableMessage(throwable), item = purchaseItem)
            return Result.failure(throwable)
        }
    }

    /**
     * For [failure, success] this returns a NullPointerException failure; an empty list makes
     * first() throw NoSuchElementException, which invoke's catch turns into a BillingFlowError
     * failure.
     */
    private fun pickPurchase(results: List<Result<Purchase>>): Result<Purchase> {
        // Only the first result is used; a failed one counts as missing
        val purchase = results.first().getOrNull() ?: return Result.failure(NullPointerException())
        return Result.success(purchase)
    }

    private suspend fun acknowledgeWithRetry(purchase: Purchase): Result<Any?> {
        var retryDelayMillis = 100L
        val backoffFactor = 2.0
        val maxDelay = 1000L
        // With one retry, acknowledgement is tried at most twice: if the first call throws
        // IOException, the code waits 100 ms, the delay grows to 200 ms (unused), and the loop
        // ends.
        val maxRetries = 1

        var retryCount = 0
        var previousResult: Result<Any?>

        while (retryCount < maxRetries) {
            try {
                previousResult = owner.acknowledgeSubscriptionPurchase(purchase)

                return previousResult
            } catch (e: IOException) {
                ErrorLogger.logError(e)
                // Wait before the next attempt, doubling the delay up to the maximum

                kotlinx.coroutines.delay(retryDelayMillis)
                retryDelayMillis = (retryDelayMillis * backoffFactor).toLong()
                if (retryDelayMillis > maxDelay) {
                    retryDelayMillis = maxDelay
                }
                retryCount++
            }
        }
        // Any exception here propagates to the caller; exceptions other than IOException skip the
        // wait and propagate from the first attempt.
        previousResult = owner.acknowledgeSubscriptionPurchase(purchase)

        return previousResult// Last attempt, network errors are no longer retried
    }

}
