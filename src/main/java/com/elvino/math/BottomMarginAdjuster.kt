/*
 * Waits for a positive bottom bar height, then reduces the root view's bottom margin by it, but
 * never below the fragment's bottomMargin.
 */
package com.elvino.math

import android.view.ViewGroup
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class BottomMarginAdjuster(private val fragment: BaseVmFragment) {
    suspend operator fun invoke() {

        val root = fragment.requireView()
        val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
        val mainViewModel = fragment.mainViewModel
        val bnvHeight = mainViewModel.state.map { it.bottomBar.height.toInt() }.filter { it > 0 }.first()

        // For example, a margin of 200 and a height of 56 give 144, while a floor of 160 gives
        // 160.
        layoutParams.bottomMargin =
            (layoutParams.bottomMargin - bnvHeight).coerceAtLeast(fragment.bottomMargin)
        root.layoutParams = layoutParams

    }
}
