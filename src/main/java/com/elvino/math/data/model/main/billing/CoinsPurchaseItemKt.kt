/*
 * Converts store ProductDetails into a CoinsPurchaseItem, taking the id and title from the product
 * and the price fields from its one-time purchase offer.
 */
@file:JvmName("CoinsPurchaseItemKt")

package com.elvino.math.data.model.main.billing

import com.android.billingclient.api.ProductDetails

fun ProductDetails.getCoinItem(): CoinsPurchaseItem? {
    // A product without a one-time offer yields null rather than an item.
    val offerDetails = oneTimePurchaseOfferDetails ?: return null
    return CoinsPurchaseItem(
        productId = productId,
        name = title,
        price = offerDetails.formattedPrice,
        priceMicros = offerDetails.priceAmountMicros,
        currencyCode = offerDetails.priceCurrencyCode
    )
}
