/*
 * Gson-parsed coin balance with overall counts plus apple, web2app and android breakdowns.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class BalanceInfo(
    @SerializedName("solutions") val coins: Int = 0,
    @SerializedName("active_solutions") val activeCoins: Int = 0,
    @SerializedName("apple") val apple: BalanceInfoItem = BalanceInfoItem(),
    @SerializedName("web2app") val web2app: BalanceInfoItem = BalanceInfoItem(),
    @SerializedName("android") val android: BalanceInfoItem = BalanceInfoItem()
)
