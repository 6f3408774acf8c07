/*
 * Admob banner result: one constructor stores an AdView as adObject and another stores an AdError,
 * while the no-arg form sets neither.
 */
package com.elvino.math.data.model.main.autosolver.ads

import com.google.android.gms.ads.AdView

class BannerWrapper() : AdWrapper() {

    override val source: AdProvider = AdProvider.Admob

    constructor(adView: AdView) : this() {
        adObject = adView
    }

    constructor(error: AdError) : this() {
        this.error = error
    }
}
