package com.elvino.math

/** Builds the [AdProviderRouter]'s loaders, one per group of ad types, over the router's context. */
class AdLoaderFactory(private val router: AdProviderRouter) {

    fun create(): List<BaseAdLoader> = listOf(
        NativeAdLoader(router.context, router.analyticsManager),
        BannerAdLoader(router.context, router.analyticsManager),
        InterstitialAdLoader(router.context, router.analyticsManager)
    )
}
