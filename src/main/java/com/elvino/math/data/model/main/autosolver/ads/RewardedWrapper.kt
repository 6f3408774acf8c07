/*
 * Admob rewarded result; rewarded and rewarded-interstitial ads both go into the same untyped
 * adObject, so callers tell them apart by type.
 */
package com.elvino.math.data.model.main.autosolver.ads

import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

class RewardedWrapper() : AdWrapper() {

    override val source: AdProvider = AdProvider.Admob

    constructor(rewarded: RewardedAd) : this() {
        adObject = rewarded
    }

    constructor(rewarded: RewardedInterstitialAd) : this() {
        adObject = rewarded
    }

    constructor(error: AdError) : this() {
        this.error = error
    }
}
