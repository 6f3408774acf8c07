/*
 * Gson model for one ad placement entry, whose JSON keys differ from the property names; for
 * example, "id" maps to placementId and "provider" maps to adProvider.
 */
package com.elvino.math.data.model.main.autosolver.ads

import com.google.gson.annotations.SerializedName

data class AdConfigItem(
    @SerializedName("id")
    val placementId: String,
    @SerializedName("provider")
    val adProvider: AdProvider,
    @SerializedName("type")
    val type: AdType,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("enabled")
    val enabled: Boolean
)
