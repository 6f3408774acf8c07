package com.elvino.math

import com.elvino.math.data.model.main.autosolver.ads.AdType
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper

/** Loads one ad of one type from one ad network ([AdmobLoader]); a failure is an error wrapper. */
interface AdLoader2 {
    suspend fun load(type: AdType, onShow: () -> Unit, onFail: () -> Unit): AdWrapper
}
