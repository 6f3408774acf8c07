/*
 * Fetches an ad through the suspend request and shows it in the fragment's activity, picking the
 * show call by the ad object's runtime type.
 */
package com.elvino.math

import androidx.fragment.app.Fragment
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlinx.coroutines.CoroutineScope

class AdShowCoroutine(
    private val adRequest: suspend () -> AdWrapper?,
    private val fragment: Fragment,
    private val onDismiss: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null wrapper or a null ad object ends the block without showing anything.
        val adObject = adRequest()?.adObject ?: return
        // onDismiss reaches only the two rewarded kinds, through RewardedCallback; other object
        // types are skipped.
        when (adObject) {
            is InterstitialAd -> adObject.show(fragment.requireActivity())
            is RewardedInterstitialAd -> adObject.show(
                fragment.requireActivity(),
                RewardedCallback(onDismiss, 0)
            )

            is RewardedAd -> adObject.show(
                fragment.requireActivity(),
                RewardedCallback(onDismiss, 1)
            )
        }
    }
}
