package com.elvino.math

import com.elvino.math.data.model.main.autosolver.ads.AdConfigItem
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper

/** Loads one ad for one placement of the ads config ([AdProviderRouter]); a failure is an error wrapper. */
interface AdRepository {
    suspend fun loadAd(adConfig: AdConfigItem, onAdLoaded: () -> Unit, onAdFailed: () -> Unit): AdWrapper
}
