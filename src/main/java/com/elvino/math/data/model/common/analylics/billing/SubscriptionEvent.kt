/*
 * Packs a completed subscription purchase into an analytics event for the "subscriptions" table.
 * The subscription item, the billing Purchase, the optional price config and the daily solution
 * count are flattened into string params. Each read of params writes these keys into the map
 * returned by super.params.
 */
package com.elvino.math.data.model.common.analylics.billing

import androidx.annotation.Keep
import com.android.billingclient.api.Purchase
import com.elvino.math.CommonUtils2
import com.elvino.math.data.model.common.analylics.AnalyticsEvent
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.data.model.utils.storage.PriceConfig

@Keep
class SubscriptionEvent(
    val sbsItem: SubscriptionItem,
    val purchase: Purchase,
    val priceModel: PriceConfig?,
    val dailySolutionsCount: Int,
) : AnalyticsEvent("SubscriptionEvent") {
    override val tableName: String = "subscriptions"
    override val projectId: Int = 765
    override val params: MutableMap<String, String>
        get() = super.params.apply {
            this["productId"] = sbsItem.productId
            // The price config's metric alias is passed first, and the item's product name is
            // passed as the fallback to stringOrDefault.
            this["productName"] =
                CommonUtils2.stringOrDefault(priceModel?.metricNameAlias, sbsItem.getProductName())
            this["description"] = sbsItem.description
            this["localPrice"] = sbsItem.getPriceFloat().toString()
            this["localCurrency"] = sbsItem.currencyCode
            // The check is case-sensitive, so a productId like "pro.discount.month" gives "true"
            // but "pro.Discount.month" gives "false".
            this["isDiscount"] = sbsItem.productId.contains(".discount", false).toString()
            this["isTrial"] = sbsItem.hasTrial.toString()
            this["period"] = sbsItem.periodString
            this["trialPeriod"] = sbsItem.trialPeriodString
            this["purchaseToken"] = purchase.purchaseToken
            this["orderId"] = purchase.orderId ?: ""
            this["purchaseDate"] = CommonUtils2.formatUtc(purchase.purchaseTime, "yyyy-MM-dd")
            this["purchaseTime"] = CommonUtils2.formatUtc(purchase.purchaseTime, "HH:mm:ss")
            this["purchasePackageName"] = purchase.packageName
            this["purchaseSignature"] = purchase.signature
            this["purchaseDevPayload"] = purchase.developerPayload

            // With no price config or no price, the safe-call chain ends in null and toString()
            // records the text "null"; a price of 4 records "4.0".
            this["amount"] = priceModel?.price?.toFloat().toString()
            this["expireTime"] = CommonUtils2.stringOrEmpty(
                sbsItem.expireTimeMillis?.let {
                    CommonUtils2.formatUtc(it, "yyyy-MM-dd HH:mm:ss")
                }
            )

            this["dailySolutionsCount"] = dailySolutionsCount.toString()
        }
}
