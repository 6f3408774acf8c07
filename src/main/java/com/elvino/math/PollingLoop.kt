/*
 * Repeatedly waits on the poller until it reports no more work, choosing each wait's delay anew on
 * every pass.
 */
package com.elvino.math

suspend fun pollWhileActive(pollDelayMode: PollDelayMode, executionPattern: CoroutineJob, lowerDelay: Int, upperDelay: Int, poller: Poller) {
    do {
        // Variable mode uses lowerDelay while the job is active and upperDelay otherwise; other
        // modes always use lowerDelay.
        val delay = when (pollDelayMode) {
            PollDelayMode.Variable -> {
                if (executionPattern.isActive()) {
                    lowerDelay
                } else {
                    upperDelay
                }
            }

            else -> {
                lowerDelay
            }
        }
        val hasMore =
            if (delay == Int.MAX_VALUE) {
                ii5.Q { poller.awaitNext(delay) }
            } else {
                kz.K { poller.awaitNext(delay) }
            }
    } while (hasMore)
}
