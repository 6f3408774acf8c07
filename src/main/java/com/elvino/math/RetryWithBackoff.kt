/*
 * Fetches unsynced comments from the repository and, if the first call throws IOException, logs
 * it, waits 100 ms and tries once more.
 */
package com.elvino.math

import java.io.IOException
import kotlinx.coroutines.delay

class RetryWithBackoff(private val source: CommentsSyncManager, private val times: Int, private val flag: Boolean) {
    suspend fun invoke(): Result<List<TransferableDataPiece>?> {
        var current = 100L
        val factor = 2.0
        val max = 1000L // 1s
        repeat(1) {
            try {
                return source.repository.getUnsyncedComments(times, flag , true)
            } catch (e: IOException) {
                ErrorLogger.e(e)
                delay(current)
                current = (current * factor).toLong().takeIf { it <= max } ?: max
            }
        }

        // Any exception from this last call reaches the caller; a first call that succeeds returns
        // from invoke directly.
        return source.repository.getUnsyncedComments(times,flag,true)
    }
}
