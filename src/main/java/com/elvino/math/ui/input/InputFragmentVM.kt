/*
 * Holds the solver result for the input screen as LiveData, loads an ad while showing the loading
 * indicator, and starts solving typed LaTeX by launching SolveLatexTask with this view model.
 */
package com.elvino.math.ui.input

import androidx.lifecycle.MutableLiveData
import com.elvino.math.AdsManager
import com.elvino.math.BaseViewModel
import com.elvino.math.LoadingDelegate
import com.elvino.math.SolveLatexTask
import com.elvino.math.SolverState
import com.elvino.math.TaskInputRepository
import com.elvino.math.UserPreferences
import androidx.lifecycle.viewModelScope
import com.elvino.math.data.model.main.autosolver.ads.AdType
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper
import kotlinx.coroutines.launch

class InputFragmentVM(
    val settings: UserPreferences,
    val adsManager: AdsManager,
    val mathRepository: TaskInputRepository,
    val loadingDelegate: LoadingDelegate,
) : BaseViewModel() {

    val result = MutableLiveData<SolverState?>(null)

    suspend fun loadAd(
        onReward: () -> Unit,
        onClose: () -> Unit,
    ): AdWrapper? {

        // The finally block turns loading off again even if loadAd throws or the coroutine is
        // cancelled.
        loadingDelegate.setLoading(true)

        val types = arrayOf(
            AdType.Rewarded,
            AdType.RewardedInterstitial,
            AdType.Interstitial
        )

        // The result is nullable, so the caller must handle getting no ad.
        try {
            return adsManager.loadAd(onReward, onClose, types)
        } finally {
            loadingDelegate.setLoading(false)
        }
    }

    fun submitLatex(latex: String) {
        // SolveLatexTask is passed as the coroutine body itself and runs in viewModelScope.
        viewModelScope.launch(block = SolveLatexTask(this, latex))
    }
}
