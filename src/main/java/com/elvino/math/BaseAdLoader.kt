package com.elvino.math

import android.content.Context
import com.elvino.math.data.model.common.analylics.ads.AdvertisingEvent
import com.elvino.math.data.model.main.autosolver.ads.AdConfigItem
import com.elvino.math.data.model.main.autosolver.ads.AdType
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper

/**
 * One ad loader of the [AdProviderRouter]: it serves the placements whose type is one of
 * [supportedTypes] and reports each ad step to analytics.
 */
abstract class BaseAdLoader(
    private val context: Context,
    private val analyticsManager: AnalyticsManager
) : AdEventReporter {

    abstract val supportedTypes: Array<AdType>

    /** Loads one ad for [adConfig]; a failed load gives a wrapper holding the error, not a throw. */
    abstract suspend fun load(adConfig: AdConfigItem, onAdLoaded: () -> Unit, onAdFailed: () -> Unit): AdWrapper

    override fun trackEvent(action: AdvertisingEvent.Action, adConfig: AdConfigItem, errorCode: Int?, errorMessage: String?) {
        analyticsManager.logEvent(AdvertisingEvent(action, adConfig, errorCode, errorMessage))
    }
}
