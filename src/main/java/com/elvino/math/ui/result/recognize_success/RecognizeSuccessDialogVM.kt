/*
 * Loads an ad for the success dialog while the shared loading indicator is shown. It also exposes
 * a SolveAccessChecker built from the user preferences.
 */
package com.elvino.math.ui.result.recognize_success

import com.elvino.math.AdsManager
import com.elvino.math.BaseViewModel
import com.elvino.math.LoadingDelegate
import com.elvino.math.UserPreferences
import com.elvino.math.data.model.main.autosolver.ads.AdType
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel of the dialog shown when recognition succeeds.
 */
@HiltViewModel
class RecognizeSuccessDialogVM @Inject constructor(
    private val settings: UserPreferences,
    private val adsManager: AdsManager,
    private val loadingDelegate: LoadingDelegate
) : BaseViewModel() {

    suspend fun loadAd(
        onAdShowed: () -> Unit,
        onAdFailedToShow: () -> Unit
    ): AdWrapper? {
        // The indicator goes on before the suspend call, and the finally block turns it off again.
        loadingDelegate.setLoading(true)
        try {
            // Three ad types are offered: Rewarded, RewardedInterstitial and Interstitial. The
            // AdWrapper, or null, comes back unchanged from adsManager.
            return adsManager.loadAd(
                onAdShowed,
                onAdFailedToShow,
                arrayOf(
                    AdType.Rewarded,
                    AdType.RewardedInterstitial,
                    AdType.Interstitial,
                )
            )
        } finally {
            // Because this runs in finally, the indicator is cleared even when loadAd throws or
            // the coroutine is cancelled.
            loadingDelegate.setLoading(false)
        }
    }

    /** Decides whether "Solve" returns the LaTeX or opens the paywall (ClickDispatcher case 2). */
    val accessChecker = com.elvino.math.SolveAccessChecker(settings)
}
