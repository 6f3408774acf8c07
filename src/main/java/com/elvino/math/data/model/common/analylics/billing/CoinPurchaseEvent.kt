/*
 * Builds the analytics record for a completed coin purchase, sent to the purchases table of
 * project 765. It draws on three sources: the catalogue item (id, name, local price, currency,
 * coin count), the Play Billing Purchase (token, order id, UTC date and time, package, signature,
 * payload) and an optional PriceConfig that can replace the product name and supplies the amount.
 * The values are computed in a getter, so each read of params reads these objects again and writes
 * the keys into the map that AnalyticsEvent returns.
 */
package com.elvino.math.data.model.common.analylics.billing

import androidx.annotation.Keep
import com.android.billingclient.api.Purchase
import com.elvino.math.CommonUtils2
import com.elvino.math.data.model.common.analylics.AnalyticsEvent
import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import com.elvino.math.data.model.utils.storage.PriceConfig

@Keep
class CoinPurchaseEvent(
    val purchaseItem: CoinsPurchaseItem,
    val purchase: Purchase,
    val priceModel: PriceConfig?
) : AnalyticsEvent("CoinPurchaseEvent") {
    override val tableName = "purchases"
    override val projectId: Int = 765

    override val params: MutableMap<String, String>
        get() {
            val params = super.params
            params[KEY_PRODUCT_ID] = purchaseItem.productId
            // The PriceConfig alias goes first to stringOrDefault, and the item's own product name
            // is the fallback; with no priceModel the alias argument is null.
            params[KEY_PRODUCT_NAME] =
                CommonUtils2.stringOrDefault(priceModel?.metricNameAlias, purchaseItem.productName)
            params[KEY_PRODUCT_LOCAL_PRICE] = purchaseItem.priceFloat.toString()
            params[KEY_PRODUCT_LOCAL_CURRENCY] = purchaseItem.currencyCode

            params[KEY_PURCHASE_TOKEN] = purchase.purchaseToken
            // Purchase.orderId can be null, so an empty string is stored to keep every value a
            // non-null String.
            params[KEY_ORDER_ID] = purchase.orderId ?: ""
            // The same purchaseTime millisecond stamp is split into two UTC fields, one formatted
            // as yyyy-MM-dd and one as HH:mm:ss.
            params[KEY_PURCHASE_DATE] = CommonUtils2.formatUtc(purchase.purchaseTime, "yyyy-MM-dd")
            params[KEY_PURCHASE_TIME] = CommonUtils2.formatUtc(purchase.purchaseTime, "HH:mm:ss")
            params[KEY_PURCHASE_PACKAGE_NAME] = purchase.packageName
            params[KEY_PURCHASE_SIGNATURE] = purchase.signature
            params[KEY_PURCHASE_DEV_PAYLOAD] = purchase.developerPayload
            // A price of 4.99 is stored as "4.99"; when priceModel or its price is null, toFloat()
            // yields null and toString() gives the text "null", so the amount key is set in every
            // case.
            params[KEY_AMOUNT_USD] = priceModel?.price?.toFloat().toString()
            params[KEY_COINS_COUNT] = purchaseItem.coins.count.toString()
            return params
        }

    companion object {
        private const val KEY_PRODUCT_ID = "productId"
        private const val KEY_PRODUCT_NAME = "productName"
        private const val KEY_PRODUCT_LOCAL_PRICE = "localPrice"
        private const val KEY_PRODUCT_LOCAL_CURRENCY = "localCurrency"

        private const val KEY_PURCHASE_TOKEN = "purchaseToken"
        private const val KEY_ORDER_ID = "orderId"
        private const val KEY_PURCHASE_DATE = "purchaseDate"
        private const val KEY_PURCHASE_TIME = "purchaseTime"
        private const val KEY_PURCHASE_PACKAGE_NAME = "purchasePackageName"
        private const val KEY_PURCHASE_SIGNATURE = "purchaseSignature"
        private const val KEY_PURCHASE_DEV_PAYLOAD = "purchaseDevPayload"
        private const val KEY_AMOUNT_USD = "amount"
        private const val KEY_ORIGINAL_SKU_JSON = "originalSku"
        private const val KEY_COINS_COUNT = "coinsCount"
    }
}
