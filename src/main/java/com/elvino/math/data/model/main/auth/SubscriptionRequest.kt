/*
 * Builds the subscription payload the app sends, with every field a string except the solution
 * count. One constructor works from a SubscriptionItem alone and uses random identifiers. The
 * other also takes a Play Billing Purchase and reads its order id and token. Both drop the product
 * id up to its first "test.", so "test.monthly" becomes "monthly" and an id without it is kept
 * whole.
 */
package com.elvino.math.data.model.main.auth

import com.android.billingclient.api.Purchase
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.formatTimestamp
import com.elvino.math.longOrZero
import com.elvino.math.stringOrEmpty
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class SubscriptionRequest(
    @SerializedName("product_id")
    val productId: String,

    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("transaction_id")
    val transactionId: String,

    @SerializedName("original_transaction_id")
    val originalTransactionId: String,

    @SerializedName("purchase_token")
    val purchaseToken: String,

    @SerializedName("is_trial")
    val isTrial: String,

    @SerializedName("expired_at")
    val expiredAt: String,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("add_solutions")
    val addSolutions: Int,

    ) {

    /**
     * Here uuid and token are random UUIDs, and both transaction ids are UUIDs with the dashes
     * removed. The expiry falls back to the current time when the item gives none. createdAt is
     * worked back from the item's expiry millis.
     */
    constructor(sbsItem: SubscriptionItem, coinsCount: Int = 0) : this(

        sbsItem.productId.substringAfter("test."),

        UUID.randomUUID().toString(),

        UUID.randomUUID().toString().replace("-", ""),

        UUID.randomUUID().toString().replace("-", ""),

        UUID.randomUUID().toString(),

        sbsItem.hasTrial.toString(),

        sbsItem.getExpireTimeString() ?: stringOrEmpty(System.currentTimeMillis().formatTimestamp()),

        stringOrEmpty(with(SubscriptionItem) { sbsItem.calculateCreatedAt(longOrZero(sbsItem.expireTimeMillis)) }.formatTimestamp()),

        coinsCount

    )



    /**
     * Both transaction ids are the order id, empty when it is absent. createdAt is the purchase
     * time, and expiredAt is computed from that time by the item's companion.
     */
    constructor(sbsItem: SubscriptionItem, purchase: Purchase, coinsCount: Int = 0) : this(

        sbsItem.productId.substringAfter("test."),

        UUID.randomUUID().toString(),

        purchase.orderId.orEmpty(),

        purchase.orderId.orEmpty(),

        purchase.purchaseToken,

        sbsItem.hasTrial.toString(),

        stringOrEmpty(with(SubscriptionItem) { sbsItem.calculateExpiredAt(purchase.purchaseTime) }.formatTimestamp()),

        stringOrEmpty(purchase.purchaseTime.formatTimestamp()),

        coinsCount

    )

}
