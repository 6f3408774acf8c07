/*
 * Runs one counter action. COINS collects coins on the given dispatcher and shows them, with
 * onLoading set before and after. PREV and NEXT move the pager by one page, clamped to the first
 * and last page, and any other action does nothing.
 */
package com.elvino.math

import android.content.Context

import androidx.compose.foundation.pager.PagerState

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope

class CounterStepCoroutine(private val action: CounterAction, private val pager: PagerState, private val pageCount: Int, private val onLoading: (Boolean) -> Unit,
                           private val dispatcher: DispatcherContext, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            CounterAction.COINS -> {
                onLoading(true)
                val coins = CoroutineUtils.coinsFlow(dispatcher)
                CursorColumns.showCoins(context, CoroutineUtils.collectCoins(coins))
                onLoading(false)
            }
            CounterAction.PREV -> {
                val position = pager.currentPage
                val pagerState2 = pager
                val limit4 = position - 1
                // The target is clamped at zero, so from page 0 the pager stays on 0.
                val page4 = if (limit4 < 0) 0 else limit4
                pagerState2.scrollToPage(page4)
            }
            CounterAction.NEXT -> {
                val position = pager.currentPage
                val pagerState3 = pager
                val limit5 = position + 1
                val limitKey5 = pageCount - 1
                // The target is clamped to the last page: with pageCount 4, page 3 stays on 3.
                val it = if (limit5 > limitKey5) limitKey5 else limit5
                pagerState3.scrollToPage(it)
            }
            else -> {}
        }
    }
}
