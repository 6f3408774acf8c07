package com.elvino.math

import com.elvino.math.data.model.main.autosolver.ads.AdType
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper

/** Loads a full-screen ad before a free solve. */
interface AdsManager {
    /**
     * Tries the [types] in order and gives the first ad that loads, null when none does (the caller
     * then goes on without an ad). [onShow] and [onFail] run when that ad is shown or fails to show.
     */
    suspend fun loadAd(onShow: () -> Unit, onFail: () -> Unit, types: Array<AdType>): AdWrapper?
}
