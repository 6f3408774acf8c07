package com.elvino.math

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.elvino.math.ui.expert.review.step_2.ExpertReviewStep2VM
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

class ExpertReviewStep2Fragment : BaseBottomSheetFragment() {

    private val viewModel by viewModels<ExpertReviewStep2VM>()

    // The view model comes from the graph's factory (ViewModelSwitchProvider).
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    /** The most a custom tip may be while the screen asks for one (CustomTipRequested), else null. */
    private val customTipMax = mutableStateOf<Int?>(null)

    @Composable
    override fun RenderContent() {
        // Back closes the sheet; actions go to this fragment's own view model.
        ExpertReviewStep2Screen(
            viewModel,
            customTipMax.value,
            onBackPressed = { dismiss() },
            onAction = { actionId -> onAction(actionId) })
    }

    /** A top-up is launched from the fragment (ExpertReviewStep2Lambda kind 0); every other action goes to handleAction. */
    private fun onAction(action: BalanceAction) {
        if (action is SelectTipAction) customTipMax.value = null
        if (action is TopUpBalance) {
            viewModel.navigator.openShop(com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource.TipDialog)
            viewModel.logEvent("TopUpButtonClick", null)
        } else {
            viewModel.handleAction(action)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is CustomTipRequested -> customTipMax.value = event.maxCoins
                    // ExpertReviewEffectCollector: the not-enough-coins pop-up offers the top-up.
                    NotEnoughCoinsError.INSTANCE -> MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.expert_review_not_enough_coins_title)
                        .setMessage(R.string.expert_review_not_enough_coins_description)
                        .setPositiveButton(R.string.action_top_up) { _, _ ->
                            viewModel.logEvent("TopUpDialogTopUpButtonClick", null)
                            viewModel.handleAction(SubmitAction)
                        }
                        .setOnCancelListener { viewModel.logEvent("TopUpDialogExit", null) }
                        .show()
                    ReviewSubmitted -> view.post { dismissAllowingStateLoss() }
                }
            }
        }
    }
}
