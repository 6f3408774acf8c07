/*
 * Admob native result that stores a NativeAd as adObject or an AdError as error; its source is
 * always Admob.
 */
package com.elvino.math.data.model.main.autosolver.ads

import com.google.android.gms.ads.nativead.NativeAd

class NativeWrapper() : AdWrapper() {

    override val source: AdProvider = AdProvider.Admob

    constructor(ad: NativeAd) : this() {
        adObject = ad
    }

    constructor(error: AdError) : this() {
        this.error = error
    }
}
