/*
 * Loads comments with at most one guarded attempt.
 */
package com.elvino.math

import com.elvino.math.data.model.main.chat.Comment

import java.io.IOException

class RetryWithBackoffCoroutine(private val owner: CommentsController, private val retries: Int, private val forceRefresh: Boolean) {

    suspend fun run(): Result<ArrayList<Comment>?> {
        val backoff = BackoffState()
        backoff.millis = 100
        val maxBackoff = 1000L
        val factor = 2.0
        // With count 1 there is only one pass. An IOException there is logged, followed by a wait
        // of 100, and then the unguarded call at the end, whose exceptions propagate to the
        // caller.
        val count = 1
        repeat(count) {
            try {
                return owner.dataSource.getComments2(retries, forceRefresh, false)
            } catch (t: IOException) {
                ErrorLogger.e(t)
                DelayHelper.delay(backoff.millis)
                // Doubles the wait, for example from 100 to 200, capped at 1000. With a larger
                // count, the next pass would use it.
                val nextBackoff = (backoff.millis * factor).toLong()
                backoff.millis = if (nextBackoff > maxBackoff) maxBackoff else nextBackoff
            }
        }
        return owner.dataSource.getComments2(retries, forceRefresh, false)
    }
}
