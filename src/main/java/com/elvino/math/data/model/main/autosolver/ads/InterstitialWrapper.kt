/*
 * Admob full-screen result holding an interstitial or an app-open ad as adObject, or else an
 * AdError.
 */
package com.elvino.math.data.model.main.autosolver.ads

import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialWrapper() : AdWrapper() {

    override val source: AdProvider = AdProvider.Admob

    constructor(ad: InterstitialAd) : this() {
        adObject = ad
    }

    /**
     * App-open ads share this wrapper, so adObject may hold either ad class.
     */
    constructor(ad: AppOpenAd) : this() {
        adObject = ad
    }

    constructor(error: AdError) : this() {
        this.error = error
    }
}
