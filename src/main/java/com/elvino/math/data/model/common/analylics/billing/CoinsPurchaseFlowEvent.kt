/*
 * Builds one step record of the coin-purchase flow for the CoinPurchaseFlow table of project 765.
 * The step name, flow id, action counter and session time go to FlowAnalyticsEvent. This class
 * then adds the launch source and message, plus product fields from the catalogue item and
 * purchase fields from the Play Billing Purchase, each only when that object is passed. Unlike
 * CoinPurchaseEvent, the map is filled once at construction, not on every read.
 */
package com.elvino.math.data.model.common.analylics.billing

import androidx.annotation.Keep
import com.android.billingclient.api.Purchase
import com.elvino.math.CommonUtils2
import com.elvino.math.data.model.common.analylics.FlowAnalyticsEvent
import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import com.elvino.math.data.model.utils.storage.PriceConfig

@Keep
class CoinsPurchaseFlowEvent(
    event: CoinsFlowEvent,
    flowSSID: String,
    actionCounter: Int,
    sessionTime: Long,
    launchSource: CoinsScreenLaunchSource,
    message: String? = null,
    purchaseItem: CoinsPurchaseItem? = null,
    purchase: Purchase? = null,
    priceModel: PriceConfig? = null
) : FlowAnalyticsEvent("CoinsPurchaseFlowEvent", event.name, flowSSID, actionCounter, sessionTime) {
    override val tableName = "CoinPurchaseFlow"
    override val projectId: Int = 765

    override val params: MutableMap<String, String> = super.params.apply {
        put(KEY_LAUNCH_SOURCE, launchSource.name)
        // stringOrEmpty turns a null message into text, so the message key is present on every
        // step.
        put(KEY_MESSAGE, CommonUtils2.stringOrEmpty(message))

        // Product keys are written only when a purchaseItem is passed. A step built without one
        // has no productId, productName, localPrice, localCurrency or coinsCount key.
        purchaseItem?.let {
            put(KEY_PRODUCT_ID, it.productId)
            put(
                KEY_PRODUCT_NAME,
                CommonUtils2.stringOrDefault(priceModel?.metricNameAlias, it.productName)
            )

            // Inside this let, purchaseItem is smart-cast to non-null, so it and purchaseItem
            // refer to the same object.
            put(KEY_PRODUCT_LOCAL_PRICE, purchaseItem.priceFloat.toString())
            put(KEY_PRODUCT_LOCAL_CURRENCY, purchaseItem.currencyCode)
            put(KEY_COINS_COUNT, purchaseItem.coins.count.toString())
        }

        // Purchase keys need a Purchase. Unlike CoinPurchaseEvent, package name and developer
        // payload are not recorded here.
        purchase?.let {
            put(KEY_PURCHASE_TOKEN, it.purchaseToken)
            put(KEY_ORDER_ID, it.orderId ?: "")
            put(KEY_PURCHASE_SIGNATURE, it.signature)
            // The amount is written only alongside a purchase, and its text is "null" when
            // priceModel or its price is absent.
            put(KEY_AMOUNT_USD, priceModel?.price?.toFloat().toString())
            put(KEY_PURCHASE_DATE, CommonUtils2.formatUtc(it.purchaseTime, "yyyy-MM-dd"))
            put(KEY_PURCHASE_TIME, CommonUtils2.formatUtc(it.purchaseTime, "HH:mm:ss"))
        }
    }

    companion object {
        private const val KEY_LAUNCH_SOURCE = "launchSource"
        private const val KEY_MESSAGE = "message"

        private const val KEY_PRODUCT_ID = "productId"
        private const val KEY_PRODUCT_NAME = "productName"
        private const val KEY_PRODUCT_LOCAL_PRICE = "localPrice"
        private const val KEY_PRODUCT_LOCAL_CURRENCY = "localCurrency"

        private const val KEY_PURCHASE_TOKEN = "purchaseToken"
        private const val KEY_ORDER_ID = "orderId"
        private const val KEY_PURCHASE_DATE = "purchaseDate"
        private const val KEY_PURCHASE_TIME = "purchaseTime"
        private const val KEY_PURCHASE_SIGNATURE = "purchaseSignature"
        private const val KEY_AMOUNT_USD = "amount"
        private const val KEY_COINS_COUNT = "coinsCount"
    }
}
