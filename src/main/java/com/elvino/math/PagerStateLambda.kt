/*
 * Answers pager queries chosen by caseId. Case 0 returns the current page's offset fraction, and
 * cases 1 and 2 return the page count.
 */
package com.elvino.math

import kotlin.math.roundToInt

class PagerStateLambda(val owner: Any, val caseId: Int) : Function0<Any?> {

    fun pageResult(): Int {
        when (caseId) {
            1 -> return (owner as PagerScrollState).pageCount()
            2 -> return (owner as PagerScrollState).pageCount()
            3 -> {
                val state = owner as PagerScrollState
                // While scrolling, the page settled before the scroll is reported instead of the
                // moving current page.
                return if (state.isScrolling()) state.settledPageState.intValue else state.currentPage()
            }
            4 -> {
                val state = owner as PagerScrollState
                val intValue = if (!state.isScrolling()) {
                    state.currentPage()
                } else if (state.programmaticTargetPage.intValue != -1) {
                    state.programmaticTargetPage.intValue
                } else if (state.snapRemainingOffset.floatValue != 0.0f) {
                    // The remaining snap offset is turned into a count of pages. For example, 150
                    // / (90 + 10) = 1.5, which rounds to 2, so the target is currentPage + 2.
                    state.currentPage() + (
                        state.snapRemainingOffset.floatValue / (state.pageSize() + state.pageSpacing())
                        ).roundToInt()
                } else if (Math.abs(state.currentOffsetFraction()) >= Math.abs(
                        Math.min(
                            state.density.toPx(PagerThresholds.positionalThreshold),
                            state.pageSize() / 2.0f
                        ) / state.pageSize()
                    )
                ) {
                    // The threshold has been passed, so the direction of the last scroll picks
                    // between the first visible page and the one after it.
                    if (state.lastScrollForward.value as Boolean) state.firstVisiblePage() + 1 else state.firstVisiblePage()
                } else {
                    state.currentPage()
                }
                // Every candidate page goes through coercePage before it is returned.
                return state.coercePage(intValue)
            }
            else -> return (owner as List<*>)[2] as Int
        }
    }

    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val state = owner as PagerScrollState
                val offset = state.layoutInfo().visiblePages()
                    .firstOrNull { it.index == state.currentPage() }?.offset ?: 0
                val pageSizeWithSpacing = (state.pageSize() + state.pageSpacing()).toFloat()
                // A zero page size falls back to initialOffsetFraction, which avoids dividing by
                // zero. Otherwise, an offset of -30 with size 100 gives 0.3, and the result is
                // coerced into [-0.5, 0.5].
                return if (pageSizeWithSpacing == 0.0f) state.initialOffsetFraction else (
                    -offset / pageSizeWithSpacing
                    ).coerceIn(-0.5f, 0.5f)
            }
            else -> return pageResult()
        }
    }
}
