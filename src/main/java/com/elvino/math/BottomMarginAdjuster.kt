package com.elvino.math

import android.view.ViewGroup
import kotlinx.coroutines.flow.filter

class BottomMarginAdjuster(private val fragment: BaseVmFragment) {
    suspend operator fun invoke() {

        val root = fragment.requireView()
        val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
        val mainViewModel = fragment.getMainViewModel()
        // Waits for a positive height, so a zero height reported before layout is never
        // subtracted.
        val bnvHeight = mainViewModel.bottomViewHeight.filter { it > 0 }.firstValue()

        // E.g. margin 200, height 250 gives -50, raised to fragment.bottomMargin.
        layoutParams.bottomMargin =
            (layoutParams.bottomMargin - bnvHeight).coerceAtLeast(fragment.bottomMargin)
        root.layoutParams = layoutParams

    }
}
