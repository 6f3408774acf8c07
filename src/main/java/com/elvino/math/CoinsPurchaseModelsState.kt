package com.elvino.math

/** The coin packs the buy-coins screen lists; empty until the packs are built. */
data class CoinsPurchaseModelsState(val items: List<CoinPurchaseModel> = emptyList())
