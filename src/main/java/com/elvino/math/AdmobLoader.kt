/*
 * Turns the SDK's callback-based loading of one full-screen ad into a single suspending result.
 * load looks up the placement and builds one content callback that forwards show and show-failure
 * to the caller. It then switches to the main thread and suspends until the load callback for the
 * type resumes it. That callback gives an interstitial or rewarded wrapper on success or an error
 * wrapper on failure.
 */
package com.elvino.math

import android.content.Context
import com.elvino.math.data.model.main.autosolver.ads.AdError
import com.elvino.math.data.model.main.autosolver.ads.AdKeys
import com.elvino.math.data.model.main.autosolver.ads.AdProvider
import com.elvino.math.data.model.main.autosolver.ads.AdType
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper
import com.elvino.math.data.model.main.autosolver.ads.ErrorWrapper
import com.elvino.math.data.model.main.autosolver.ads.InterstitialWrapper
import com.elvino.math.data.model.main.autosolver.ads.RewardedWrapper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Loads AdMob full-screen ads (interstitial, rewarded, rewarded interstitial) on the main thread, as
 * the SDK wants. The placement is the AdMob test unit of the type ([AdKeys]); a type without one
 * gives an error wrapper.
 */
class AdmobLoader(private val context: Context) : AdLoader2 {

    override suspend fun load(type: AdType, onShow: () -> Unit, onFail: () -> Unit): AdWrapper {
        // A missing placement ends the call before any request, with error code 0.
        val placement = AdKeys.getTestPlacement(AdProvider.Admob, type)
            ?: return ErrorWrapper(AdProvider.Admob, AdError(0, "Placement not supported!"))
        // One callback object serves whichever ad loads. It is attached before the ad is handed
        // back, so the first show already reaches onShow or onFail.
        val contentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = onShow()
            override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) = onFail()
        }
        val request = AdRequest.Builder().build()
        return withContext(Dispatchers.Main) {
            // Suspends until a load callback resumes it. If the caller is cancelled meanwhile, the
            // continuation stops being active.
            suspendCancellableCoroutine { cont ->
                fun failed(error: LoadAdError) {
                    // An SDK error with code c and message m becomes ErrorWrapper(Admob,
                    // AdError(c, m)). The isActive check skips the resume once the caller has been
                    // cancelled.
                    if (cont.isActive) cont.resume(ErrorWrapper(AdProvider.Admob, AdError(error.code, error.message)))
                }
                // Any type other than these three resumes at once with the same error as a missing
                // placement, without calling the SDK.
                when (type) {
                    AdType.Interstitial -> InterstitialAd.load(context, placement, request,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: InterstitialAd) {
                                ad.setFullScreenContentCallback(contentCallback)
                                if (cont.isActive) cont.resume(InterstitialWrapper(ad))
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) = failed(loadAdError)
                        })

                    AdType.Rewarded -> RewardedAd.load(context, placement, request,
                        object : RewardedAdLoadCallback() {
                            override fun onAdLoaded(ad: RewardedAd) {
                                ad.setFullScreenContentCallback(contentCallback)
                                // Both rewarded kinds come back as RewardedWrapper, so callers
                                // cannot tell them apart by the wrapper type.
                                if (cont.isActive) cont.resume(RewardedWrapper(ad))
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) = failed(loadAdError)
                        })

                    AdType.RewardedInterstitial -> RewardedInterstitialAd.load(context, placement, request,
                        object : RewardedInterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                                ad.setFullScreenContentCallback(contentCallback)
                                if (cont.isActive) cont.resume(RewardedWrapper(ad))
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) = failed(loadAdError)
                        })

                    else -> cont.resume(ErrorWrapper(AdProvider.Admob, AdError(0, "Placement not supported!")))
                }
            }
        }
    }
}
