/*
 * Ad formats as named in config JSON, each bound by Gson to a single snake_case key such as
 * "rect_banner" or "app_open", with no alternate spellings accepted.
 */
package com.elvino.math.data.model.main.autosolver.ads

import com.google.gson.annotations.SerializedName

enum class AdType {
    @SerializedName("banner")
    Banner,

    @SerializedName("rect_banner")
    RectBanner,

    @SerializedName("inter")
    Interstitial,

    @SerializedName("rewarded_inter")
    RewardedInterstitial,

    @SerializedName("rewarded")
    Rewarded,

    @SerializedName("native")
    Native,

    @SerializedName("native_banner")
    NativeBanner,

    @SerializedName("app_open")
    AppOpen
}
