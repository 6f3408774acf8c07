/*
 * Fills the local purchase table from Play Billing purchase history when it is empty and sets the
 * user's in-app purchase flag.
 */
package com.elvino.math

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.queryPurchaseHistory
import com.elvino.math.data.model.main.billing.PurchaseInfo

object PurchaseRefresher {

    suspend fun PlayBillingManager.refreshPurchases() {
        val value = purchaseTypeDao.getPurchaseTypes()

        // Any stored row skips the billing query.
        if (value.isNotEmpty()) {
            userStore.hasInAppPurchases = true
            return
        }

        // Sandbox builds skip the query and leave the flag unchanged.
        if (userStore.isSandboxBuild) return

        val params = QueryPurchaseHistoryParams.newBuilder().setProductType("inapp").build()
        // A null record list returns without writing; an empty one stores nothing and clears the
        // flag.
        val queryInAppPurchase = billingClient.queryPurchaseHistory(params).purchaseHistoryRecordList ?: return

        purchaseTypeDao.insertPurchaseTypes(
            queryInAppPurchase.map { record -> PurchaseInfo(Purchase(record.originalJson, record.signature)) }
        )
        userStore.hasInAppPurchases = queryInAppPurchase.isNotEmpty()
    }
}
