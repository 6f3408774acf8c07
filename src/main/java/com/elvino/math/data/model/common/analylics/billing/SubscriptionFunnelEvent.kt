/*
 * Records one step of a subscription funnel as an analytics event. The step, launch source, flow
 * session id, action counter, session time and daily solution count are always sent. Item fields
 * are added only when sbsItem is given, and purchase fields only when purchase is given. The name
 * argument sets the table name and, with "Event" appended, the event name, so one class can log to
 * differently named flow tables.
 */
package com.elvino.math.data.model.common.analylics.billing

import androidx.annotation.Keep
import com.android.billingclient.api.Purchase
import com.elvino.math.CommonUtils2
import com.elvino.math.data.model.common.analylics.AnalyticsEvent
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.data.model.utils.storage.PriceConfig

@Keep
class SubscriptionFunnelEvent(
    name: String = "SubscriptionFlow",
    private val event: SbsEvent,
    private val launchSource: SbsScreenLaunchSource,
    private val flowSSID: String,
    private val actionCounter: Int,
    private val sessionTime: Long,
    private val dailySolutionsCount: Int,
    private val message: String? = null,
    private val sbsItem: SubscriptionItem? = null,
    private val purchase: Purchase? = null,
    private val priceModel: PriceConfig? = null,
) : AnalyticsEvent("${name}Event") {
    /**
     * For name "PrioritySubscriptionFlow", the table is "PrioritySubscriptionFlow" and the event
     * is "PrioritySubscriptionFlowEvent".
     */
    override val tableName: String = name
    override val projectId: Int = 765
    override val params: MutableMap<String, String>
        get() = super.params.apply {
            // These are enum constant names, so renaming an SbsEvent or SbsScreenLaunchSource
            // constant changes the logged value.
            this["event"] = event.name
            this["launchSource"] = launchSource.name
            this["flowSSID"] = flowSSID
            this["actionCounter"] = actionCounter.toString()
            this["message"] = CommonUtils2.stringOrEmpty(message)
            this["sessionTimeMillis"] = sessionTime.toString()
            this["sessionTimeReadable"] = CommonUtils2.formatUtc(sessionTime, "mm:ss")
            // With a null sbsItem these keys are left out, not set to empty. The isDiscount,
            // description and period keys that SubscriptionEvent sends are never sent here.
            if (sbsItem != null) {
                this["productId"] = sbsItem.productId
                this["productName"] =
                    CommonUtils2.stringOrDefault(priceModel?.metricNameAlias, sbsItem.getProductName())
                this["localPrice"] = sbsItem.getPriceFloat().toString()
                this["localCurrency"] = sbsItem.currencyCode
                this["isTrial"] = sbsItem.hasTrial.toString()
                this["expireTime"] = CommonUtils2.stringOrEmpty(
                    sbsItem.expireTimeMillis?.let {
                        CommonUtils2.formatUtc(it, "yyyy-MM-dd HH:mm:ss")
                    }
                )
            }
            if (purchase != null) {
                this["purchaseToken"] = purchase.purchaseToken
                this["orderId"] = purchase.orderId ?: ""
                this["purchaseSignature"] = purchase.signature
                // amount is written only inside the purchase block, and it reads "null" when
                // priceModel or its price is null.
                this["amount"] = priceModel?.price?.toFloat().toString()
                this["purchaseDate"] = CommonUtils2.formatUtc(purchase.purchaseTime, "yyyy-MM-dd")
                this["purchaseTime"] = CommonUtils2.formatUtc(purchase.purchaseTime, "HH:mm:ss")
            }

            this["dailySolutionsCount"] = dailySolutionsCount.toString()
        }
}
