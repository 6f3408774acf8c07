package com.elvino.math

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.elvino.math.data.model.main.billing.BillingException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the purchase flow waiting in PlayBillingManager.connectBillingClient with Play's answer:
 * the purchases on OK, else a BillingException with Play's result. A cancelled flow is left alone.
 */
class ProductCallback(
    private val continuation: CancellableContinuation<Result<List<Purchase>?>>
) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (!continuation.isActive) return
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            continuation.resume(Result.success(purchases))
        } else {
            continuation.resume(Result.failure(BillingException(billingResult)))
        }
    }
}
