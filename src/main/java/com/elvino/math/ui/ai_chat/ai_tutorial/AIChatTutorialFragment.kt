/*
 * Shows the AI chat tutorial as swipeable pages with a page indicator. A continue button steps
 * through the pages and then leaves the screen.
 */
package com.elvino.math.ui.ai_chat.ai_tutorial

import androidx.navigation.fragment.findNavController
import com.elvino.math.AITutorialAdapter
import com.elvino.math.BaseHiltFragment
import com.elvino.math.FragmentPagerBinding
import com.elvino.math.R
import com.elvino.math.UserPreferences
import com.elvino.math.setupWith
import com.elvino.math.autoCleared
import com.rd.PageIndicatorView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AIChatTutorialFragment : BaseHiltFragment<FragmentPagerBinding>() {

    override val layoutId = R.layout.fragment_pager

    private val aiAdapter: AITutorialAdapter by autoCleared { AITutorialAdapter(this) }

    @Inject
    lateinit var settings: UserPreferences

    override fun setUpViews() {
        with(binding) {
            clRoot.setBackgroundResource(R.drawable.gradient_onboarding_bg)
            boardingPager.apply {
                adapter = aiAdapter
                // Swiping stays enabled, so pages can also be changed without the button.
                isUserInputEnabled = true
            }
            val btnNext = getString(R.string.action_continue)
            tvNext.text = btnNext
            val indicator: PageIndicatorView = pageIndicator
            indicator setupWith boardingPager
            tvNext.setOnClickListener {
                // On the last page nextItem equals itemCount, so the tap navigates up instead of
                // paging. With an empty adapter the first tap already leaves the screen.
                val nextItem = boardingPager.currentItem + 1
                if (nextItem < aiAdapter.itemCount) {
                    boardingPager.currentItem = nextItem
                } else {
                    findNavController().navigateUp()
                }
            }
        }
    }
}
