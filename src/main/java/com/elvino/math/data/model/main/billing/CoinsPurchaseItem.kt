/*
 * Describes a purchasable coin package with its store price, and derives display values from it:
 * the currency symbol, a cleaned name, the coin package and the price per coin. The nested objects
 * are fixed USD items with set product ids, built on the same open class. getCoinItem builds this
 * type from store data.
 */
package com.elvino.math.data.model.main.billing

import android.icu.util.Currency
import android.os.Build
import com.elvino.math.fixedPointToFloat

open class CoinsPurchaseItem(
    val productId: String,
    val name: String,
    val price: String,
    val priceMicros: Long,
    val currencyCode: String
) {
    /**
     * Uses android.icu Currency on API 24 (N) and later, and java.util.Currency on older devices.
     */
    val currencySymbol: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Currency.getInstance(currencyCode).symbol
        else
            java.util.Currency.getInstance(currencyCode).symbol

    /**
     * Removes each literal "(MathMaster)" occurrence and leaves any surrounding spaces in place.
     */
    val productName: String
        get() = name.replace("(MathMaster)", "")

    /**
     * Re-parsed from productId on every read, so an unrecognised id yields Coin_1.
     */
    val coins: Coins
        get() = Coins.parse(productId)

    /**
     * Integer division turns micros into hundredths before conversion, for example 4990000 / 10000
     * = 499.
     */
    val priceFloat: Float
        get() = (priceMicros / 10000).toInt().fixedPointToFloat()

    /**
     * Divides by the coin count before conversion and truncates: for Coin5, 14990000 / 10000 =
     * 1499, and 1499 / 5 = 299. Counts start at 1, so the divisor is never zero.
     */
    val pricePerCoin: Float
        get() = (priceMicros / 10000 / coins.count).toInt().fixedPointToFloat()

    object Coin1 : CoinsPurchaseItem(
        productId = "com.elvino.math.android.onetimesolution",
        name = "1 Coin",
        price = "4.99$",
        priceMicros = 4990000,
        currencyCode = "USD"
    )

    object Coin3 : CoinsPurchaseItem(
        productId = "com.elvino.math.android.3coins",
        name = "3 Coins",
        price = "9.99$",
        priceMicros = 9990000,
        currencyCode = "USD"
    )

    object Coin5 : CoinsPurchaseItem(
        productId = "com.elvino.math.android.5coins",
        name = "5 Coins",
        price = "14.99$",
        priceMicros = 14990000,
        currencyCode = "USD"
    )

    object Coin7 : CoinsPurchaseItem(
        productId = "com.elvino.math.android.7coins",
        name = "7 Coins",
        price = "19.99$",
        priceMicros = 19990000,
        currencyCode = "USD"
    )

    object Coin10 : CoinsPurchaseItem(
        productId = "com.elvino.math.android.10coins",
        name = "10 Coins",
        price = "26.99$",
        priceMicros = 26990000,
        currencyCode = "USD"
    )

    object Coin20 : CoinsPurchaseItem(
        productId = "com.elvino.math.android.20coins",
        name = "20 Coins",
        price = "39.99$",
        priceMicros = 39990000,
        currencyCode = "USD"
    )

    object Coin40 : CoinsPurchaseItem(
        productId = "com.elvino.math.android.40coins",
        name = "40 Coins",
        price = "69.99$",
        priceMicros = 69990000,
        currencyCode = "USD"
    )

    object Coin60 : CoinsPurchaseItem(
        productId = "com.elvino.math.android.60coins",
        name = "60 Coins",
        price = "99.99$",
        priceMicros = 99990000,
        currencyCode = "USD"
    )

    object Coin120 : CoinsPurchaseItem(
        productId = "com.elvino.math.android.120coins",
        name = "120 Coins",
        price = "149.99$",
        priceMicros = 149990000,
        currencyCode = "USD"
    )

    /**
     * Coins.parse still resolves this id to Coins_5 because "5coins" is a dot-separated part of
     * it, so pricePerCoin comes from 499 / 5 = 99.
     */
    object CoinDiscount5 : CoinsPurchaseItem(
        productId = "com.elvino.math.android.5coins.discount",
        name = "5 Coins",
        price = "4.99$",
        priceMicros = 4990000,
        currencyCode = "USD"
    )


    object CoinDiscount40 : CoinsPurchaseItem(
        productId = "com.elvino.math.android.40coins.discount",
        name = "40 Coins",
        price = "49.99$",
        priceMicros = 49990000,
        currencyCode = "USD"
    )

    /**
     * Resolves to Coins_200, so pricePerCoin comes from 19999 / 200 = 99 after truncation.
     */
    object CoinDiscount200 : CoinsPurchaseItem(
        productId = "com.elvino.math.android.200coins.discount",
        name = "200 Coins",
        price = "199.99$",
        priceMicros = 199990000,
        currencyCode = "USD"
    )

}
