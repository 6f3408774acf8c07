/*
 * Gson model for the ad configuration root, wrapping the items list.
 */
package com.elvino.math.data.model.main.autosolver.ads

import com.google.gson.annotations.SerializedName

data class AdConfig(
    @SerializedName("items")
    val items: List<AdConfigItem>
)
