/*
 * Gson maps one purchasable coin package from JSON by the SerializedName strings, so a property
 * can be renamed freely, but changing an annotation string stops that field from parsing.
 */
package com.elvino.math.data.model.utils.storage

import com.google.gson.annotations.SerializedName

data class CoinPurchaseConfigItem(
    @SerializedName("id") val id: String,
    @SerializedName("coins") val coins: Int,
    @SerializedName("discount_label") val discountLabel: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("label_color") val labelColor: String?,
    @SerializedName("default") val isDefault: Boolean,
    @SerializedName("enabled") val enabled: Boolean,
    /** Position on the screen; BuyCoinsFragmentVM lists enabled items by it. */
    @SerializedName("order") val order: Int = 0,
)
