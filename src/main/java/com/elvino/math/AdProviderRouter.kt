package com.elvino.math

import android.content.Context
import com.elvino.math.data.model.main.autosolver.ads.AdConfigItem
import com.elvino.math.data.model.main.autosolver.ads.AdError
import com.elvino.math.data.model.main.autosolver.ads.AdProvider
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper
import com.elvino.math.data.model.main.autosolver.ads.ErrorWrapper

class AdProviderRouter(
    private val context: Context,
    private val analyticsManager: AnalyticsManager
) : AdRepository {
    /**
     * Loaders are built once, on the first loadAd call.
     */
    private val adProviders: List<BaseAdLoader> by lazy {
        AdLoaderFactory(this).create()
    }

    override suspend fun loadAd(
        adConfig: AdConfigItem,
        onAdLoaded: AdConfigTarget,
        onAdFailed: AdConfigTarget,
    ): AdWrapper {
        // The first loader whose type matches the config type, ignoring case, wins. With no match
        // an ErrorWrapper with code 0 is returned instead of throwing.
        return adProviders.firstOrNull { it.type.equals(adConfig.type, ignoreCase = true) }
            ?.load(
                adConfig, onAdLoaded, onAdFailed
            ) ?: ErrorWrapper(AdProvider.Admob, AdError(0, "Placement not supported!"))
    }
}
