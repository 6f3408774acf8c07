/*
 * Holds fixed placement ID strings and resolves a provider and ad type pair to one of them,
 * returning null where no ID applies.
 */
package com.elvino.math.data.model.main.autosolver.ads

object AdKeys {
    const val ADMOB_TEST_BANNER = "ca-app-pub-3940256099942544/6300978111"
    const val ADMOB_TEST_INTER = "ca-app-pub-3940256099942544/1033173712"
    const val ADMOB_TEST_APP_OPEN = "ca-app-pub-3940256099942544/3419835294"
    const val ADMOB_TEST_NATIVE = "ca-app-pub-3940256099942544/2247696110"
    const val ADMOB_TEST_NATIVE_VIDEO = "ca-app-pub-3940256099942544/1044960115"
    const val ADMOB_TEST_REWARDED = "ca-app-pub-3940256099942544/5224354917"
    const val ADMOB_TEST_REWARDED_INTERSTITIAL = "ca-app-pub-3940256099942544/5354046379"
    const val ADMOB_TEST_INTER_VIDEO = "ca-app-pub-3940256099942544/8691691433"

    /**
     * Only Admob can yield an ID; every Facebook type returns null, and so do the Admob types not
     * listed below.
     */
    fun getTestPlacement(adProvider: AdProvider, type: AdType): String? {
        return when (adProvider) {
            AdProvider.Admob -> {
                when (type) {
                    AdType.Banner -> ADMOB_TEST_BANNER
                    // Interstitial resolves to the INTER_VIDEO constant, not ADMOB_TEST_INTER.
                    AdType.Interstitial -> ADMOB_TEST_INTER_VIDEO
                    AdType.AppOpen -> ADMOB_TEST_APP_OPEN
                    // Native likewise resolves to the video variant.
                    AdType.Native -> ADMOB_TEST_NATIVE_VIDEO
                    AdType.Rewarded -> ADMOB_TEST_REWARDED
                    AdType.RewardedInterstitial -> ADMOB_TEST_REWARDED_INTERSTITIAL
                    else -> {
                        null
                    }
                }
            }

            // Facebook has no IDs here.
            AdProvider.Facebook -> null
        }
    }
}
