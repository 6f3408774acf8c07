/*
 * Waits for the given delay, then posts a ViewRunnable for the invite scroll container to that
 * view's queue, so it runs on the UI thread.
 */
package com.elvino.math

import com.elvino.math.ui.invite.InviteFragment

import kotlinx.coroutines.CoroutineScope

class InviteScrollCoroutine(private val delayMillis: Long, private val fragment: InviteFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DelayHelper.delay(delayMillis)
        val scroll = fragment.binding9.scrollContainer
        val runnable = ViewRunnable(scroll, 7)
        scroll.post(runnable)
    }
}
