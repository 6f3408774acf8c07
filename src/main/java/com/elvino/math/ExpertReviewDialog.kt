/*
 * Shows step one of the expert review as a bottom sheet, with the expert's name, a title and five
 * unlit stars, all taken from the fragment's arguments. Tapping a star copies the flow info with
 * that rating and opens step two under the same argument key. The sheet is then dismissed.
 */
package com.elvino.math

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.elvino.math.ui.expert.review.model.ExpertReviewFlowInfo

/**
 * Step 1 of the expert review, shown after a ticket is closed with the argument
 * "expert_review_flow_info" (the expert's photo and name, expert and ticket ids, no rating yet):
 * the user picks 1 to 5 stars, and step 2 (ExpertReviewStep2Fragment) opens with that rating.
 */
class ExpertReviewDialog : BaseBottomSheetFragment() {

    /**
     * Read again from the arguments on each access. The !! throws if the sheet was opened without
     * this argument.
     */
    private val flowInfo: ExpertReviewFlowInfo
        get() = requireArguments().getParcelable("expert_review_flow_info")!!

    @Composable
    override fun RenderContent() {
        val info = flowInfo
        MaterialTheme {
            Column(
                Modifier.fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(info.expertName, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(stringResource(R.string.expert_review_title))
                // The stars always show 0 lit. Only the tapped count carries the choice on.
                RatingStars(0) { stars -> openStep2(info, stars) }
            }
        }
    }

    private fun openStep2(info: ExpertReviewFlowInfo, rating: Int) {
        // Every field except the rating is copied unchanged, so step two keeps the same expert and
        // ticket.
        val rated = ExpertReviewFlowInfo(info.expertImage, info.expertName, info.expertId, info.ticketId, rating)
        requireActivity().findNavController(R.id.nav_host_fragment)
            .navigate(R.id.expertReviewStep2Fragment, bundleOf("expert_review_flow_info" to rated))
        // Dismisses after navigating, without throwing if the fragment's state has already been
        // saved.
        dismissAllowingStateLoss()
    }
}
