package com.elvino.math

/**
 * One coin pack as the buy-coins screen shows it: the Play product and its prices joined with the
 * remote-config item (coins, labels, highlight).
 */
data class CoinPurchaseModel(
    val productId: String,
    val coins: Int,
    val label: String?,
    val price: String,
    val pricePerCoin: String,
    val currencySymbol: String,
    val isHighlighted: Boolean,
    val discountLabel: String?,
    val labelColor: String?
)
