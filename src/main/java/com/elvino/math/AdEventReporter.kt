package com.elvino.math

import com.elvino.math.data.model.common.analylics.ads.AdvertisingEvent
import com.elvino.math.data.model.main.autosolver.ads.AdConfigItem

/** Reports one ad lifecycle step of one placement as an [AdvertisingEvent]. */
interface AdEventReporter {
    fun trackEvent(action: AdvertisingEvent.Action, adConfig: AdConfigItem, errorCode: Int?, errorMessage: String?)
}
