package com.elvino.math

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.elvino.math.ui.expert.review.step_2.ExpertReviewStep2VM

class ExpertReviewStep2Fragment : BaseBottomSheetFragment() {

    private val viewModel by viewModels<ExpertReviewStep2VM>()

    @Composable
    override fun renderContent() {
        // Back is handled by the activity view model; actions go to this fragment's own view
        // model.
        ExpertReviewStep2Screen(
            onBackPressed = { activityVM.onBackPressed() },
            onAction = { actionId -> viewModel.onAction(actionId) })
    }
}
