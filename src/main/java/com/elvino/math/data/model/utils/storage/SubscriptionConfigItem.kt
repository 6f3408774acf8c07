/*
 * One Gson-mapped option on the subscription screen: its id, list position, title and subtitle
 * with color strings, default and enabled flags, and a raw show rule.
 */
package com.elvino.math.data.model.utils.storage

import com.google.gson.annotations.SerializedName

data class SubscriptionConfigItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("position_in_list")
    val position: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("title_color")
    val titleColor: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("subtitle_color")
    val subtitleColor: String?,
    @SerializedName("default")
    val isDefault: Boolean,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("show_rule")
    private val showRuleString: String?,
) {
    /**
     * Parsed again on each access; a missing or unknown rule means All.
     */
    val showRule
        get() = ShowRule.fromString(showRuleString)
}
