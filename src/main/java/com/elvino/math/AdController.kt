package com.elvino.math

import com.elvino.math.data.model.main.autosolver.ads.AdType
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper

/** Ad loading over one [AdLoader2]: the types are tried in the order given. */
interface AdController : RecognitionRepository {
    val adLoader: AdLoader2

    override suspend fun loadAd(onShow: () -> Unit, onFail: () -> Unit, types: Array<AdType>): AdWrapper? {
        for (type in types) {
            val ad = adLoader.load(type, onShow, onFail)
            if (!ad.isError) return ad
            ErrorLogger.d("Ad $type not loaded: ${ad.error?.message}")
        }
        return null
    }
}
