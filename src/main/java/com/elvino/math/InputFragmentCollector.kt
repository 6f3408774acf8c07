/*
 * Starts the input view model's ad load, passing a callback that updates the input screen for each
 * InputAdState, with SharedLambdas.loadAdDefault as the second argument.
 */
package com.elvino.math

import com.elvino.math.ui.input.InputFragment

class InputFragmentCollector(
    private val fragment: InputFragment
) {
    suspend operator fun invoke() = fragment.viewModel.loadAd(
        {
            when (it) {
                // The selected tab decides the action: a spinner on the solve button, or
                // navigation to the virtual teacher.
                InputAdState.FacebookLoading -> when (fragment.uiCallback.selectedAICameraOption) {
                    MathSolverTabs.NoTab -> fragment.binding.solBtn.loading(true)
                    is MathSolverTabs.VirtualTeacher -> fragment.vtViewModel.onNavigateToVirtualTeacher()
                }
                InputAdState.AdLoading -> {
                    fragment.binding.soundContainer.isEnabled = false
                    fragment.toggleLoaderVisibility(true)
                }
                InputAdState.Show -> {
                    fragment.loadNextScreen()
                    fragment.binding.soundContainer.isEnabled = true
                    fragment.toggleLoaderVisibility(false)
                }
                // Unlike Show, this state moves to the next screen only once the app-open ad is
                // dismissed.
                InputAdState.Hide -> {
                    fragment.binding.soundContainer.isEnabled = true
                    fragment.picseSessionManager.showAppOpenAd(requireActivity = fragment.requireActivity(),
                        AdUtils.AdCallback(
                            adsManager = fragment.adsManager,
                            onAdDismissed = { fragment.loadNextScreen() }
                        )
                    )
                }
            }
        },
        SharedLambdas.loadAdDefault,
    )
}
