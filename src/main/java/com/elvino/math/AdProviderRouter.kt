package com.elvino.math

import android.content.Context
import com.elvino.math.data.model.main.autosolver.ads.AdConfigItem
import com.elvino.math.data.model.main.autosolver.ads.AdError
import com.elvino.math.data.model.main.autosolver.ads.AdProvider
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper
import com.elvino.math.data.model.main.autosolver.ads.ErrorWrapper

class AdProviderRouter(
    val context: Context,
    val analyticsManager: AnalyticsManager
) : AdRepository {
    /**
     * Loaders are built once, on the first loadAd call.
     */
    private val adProviders: List<BaseAdLoader> by lazy {
        AdLoaderFactory(this).create()
    }

    override suspend fun loadAd(
        adConfig: AdConfigItem,
        onAdLoaded: () -> Unit,
        onAdFailed: () -> Unit,
    ): AdWrapper {
        // The first loader whose types hold the config type wins. With no match
        // an ErrorWrapper with code 0 is returned instead of throwing.
        return adProviders.firstOrNull { adConfig.type in it.supportedTypes }
            ?.load(
                adConfig, onAdLoaded, onAdFailed
            ) ?: ErrorWrapper(AdProvider.Admob, AdError(0, "Placement not supported!"))
    }
}
