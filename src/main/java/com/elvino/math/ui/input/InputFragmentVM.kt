package com.elvino.math.ui.input

import com.elvino.math.AdEventCallback
import com.elvino.math.AdLoadTask
import com.elvino.math.AdsManager
import com.elvino.math.AdsManagerImpl
import com.elvino.math.BaseViewModel
import com.elvino.math.CoroutineBuilders
import com.elvino.math.DispatcherHolder
import com.elvino.math.LoadingDelegate
import com.elvino.math.MathRepository
import com.elvino.math.MutableLiveValue
import com.elvino.math.SolveLatexTask
import com.elvino.math.UserPreferences
import androidx.lifecycle.viewModelScope
import com.elvino.math.data.model.main.autosolver.ads.AdType
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper

class InputFragmentVM(
    val settings: UserPreferences,
    val adsManager: AdsManager,
    val mathRepository: MathRepository,
    val loadingDelegate: LoadingDelegate,
) : BaseViewModel() {

    /**
     * Starts null. InputFragment observes it with the view lifecycle.
     */
    val result = MutableLiveValue(null)

    suspend fun loadAd(
        onReward: AdEventCallback,
        onClose: AdEventCallback,
    ): AdWrapper? {

        // The loading indicator is shown only for the duration of the ad load.
        loadingDelegate.setLoading(true)

        val types = arrayOf(
            AdType.Rewarded,
            AdType.RewardedInterstitial,
            AdType.Interstitial
        )

        val ads = adsManager as AdsManagerImpl
        // The load runs on DispatcherHolder.dispatcher. The result is cast as nullable, so the
        // caller must handle getting no ad.
        val ad = CoroutineBuilders.withContext(
            DispatcherHolder.dispatcher,
            AdLoadTask(ads, onReward, onClose, types, null),
        ) as AdWrapper?

        loadingDelegate.setLoading(false)
        return ad
    }

    /**
     * Solving runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun submitLatex(latex: String) {
        CoroutineBuilders.launch(
            viewModelScope,
            null,
            0,
            SolveLatexTask(this, latex, null),
            3,
        )
    }
}
