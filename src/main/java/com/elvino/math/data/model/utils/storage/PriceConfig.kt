/*
 * A Gson-mapped price entry with an id, a product type, a price and a metric alias; each is null
 * when its JSON field is missing.
 */
package com.elvino.math.data.model.utils.storage

import com.google.gson.annotations.SerializedName

data class PriceConfig(
    @SerializedName("id")
    val id: String?,
    @SerializedName("type")
    val type: PriceItemType?,
    @SerializedName("price")
    val price: Float?,
    @SerializedName("metric_name_alias")
    val metricNameAlias: String?,
)
