package com.elvino.math.ui.result.recognize_success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elvino.katexview.MathView
import com.elvino.math.KtUtils
import com.elvino.math.R
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * Shows the LaTeX that recognition found. "Solve" (ClickDispatcher case 2) returns it to the screen
 * that opened the dialog under [RESULT_KEY] / [LATEX_FOR_SOLVE] when the user may solve, else opens
 * the paywall. Without a subscription an ad is tried first; when none loads the free flow goes on.
 */
class RecognizeSuccessDialog : BottomSheetDialogFragment() {

    val viewModel: Lazy<RecognizeSuccessDialogVM> = viewModels()

    val paywallLauncher = PaywallLauncher()

    /** The recognised LaTeX this dialog shows (argument "latex"). */
    val latex: String
        get() = requireArguments().getString(ARG_LATEX).orEmpty()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_recognize_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MathView>(R.id.math_view).renderMath(latex, false)
        view.findViewById<View>(R.id.ic_close).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.btn_solve).setOnClickListener { onSolveClicked() }
    }

    /** Offers an ad when the user may not solve yet, then returns the LaTeX or opens the paywall. */
    fun onSolveClicked() {
        val vm = viewModel.value
        lifecycleScope.launch {
            if (!vm.accessChecker.canSolve()) {
                val ad = vm.loadAd(onAdShowed = {}, onAdFailedToShow = {})
                if (ad == null) vm.accessChecker.adUnavailable = true else showAd(ad)
            }
            if (vm.accessChecker.canSolve()) {
                setFragmentResult(RESULT_KEY, bundleOf(LATEX_FOR_SOLVE to latex))
                dismissAllowingStateLoss()
            } else {
                paywallLauncher.launch()
            }
        }
    }

    /** Shows a loaded ad; a rewarded one counts as watched once its reward is earned. */
    private fun showAd(ad: AdWrapper) {
        val checker = viewModel.value.accessChecker
        when (val shown = ad.adObject) {
            is RewardedAd -> shown.show(requireActivity()) { checker.adWatched = true }
            is RewardedInterstitialAd -> shown.show(requireActivity()) { checker.adWatched = true }
            is InterstitialAd -> {
                shown.show(requireActivity())
                checker.adWatched = true
            }
        }
    }

    /** Opens the subscription paywall from this dialog. */
    inner class PaywallLauncher {
        fun launch() {
            findNavController().navigate(R.id.paywallFragment)
        }
    }

    companion object {
        const val RESULT_KEY = "RecognizeSuccessDialog"
        const val LATEX_FOR_SOLVE = "latex_for_solve"
        private const val ARG_LATEX = "latex"

        /** Shows the dialog for [latex] over [fragment] (the result comes back to that fragment). */
        fun show(fragment: Fragment, latex: String) {
            RecognizeSuccessDialog().apply { arguments = bundleOf(ARG_LATEX to latex) }
                .show(fragment.childFragmentManager, RESULT_KEY)
        }

        /** Calls [onLatex] with each LaTeX the dialog returns to [fragment] for solving. */
        fun listen(fragment: Fragment, onLatex: (String) -> Unit) {
            fragment.childFragmentManager.setFragmentResultListener(RESULT_KEY, fragment.viewLifecycleOwner) { _, result ->
                result.getString(LATEX_FOR_SOLVE)?.let(onLatex)
            }
        }
    }
}
