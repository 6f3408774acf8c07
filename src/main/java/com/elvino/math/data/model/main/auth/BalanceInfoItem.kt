/*
 * Per-platform coin counts split into subscription and one-time coins.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class BalanceInfoItem(
    @SerializedName("subscription") val subscriptionCoins: Int = 0,
    @SerializedName("onetime") val onetimeCoins: Int = 0
) {
    /**
     * Stored once at construction rather than on each read, so 3 plus 2 gives 5.
     */
    val totalCoins = subscriptionCoins + onetimeCoins
}
