/*
 * Registers a push token through the worker's repository, retrying after IOExceptions with capped
 * exponential backoff, and marks the settings as registered when the final result succeeds.
 */
package com.elvino.math

import com.elvino.math.data.features.utils.push.PushRegisterWorker
import java.io.IOException
import kotlinx.coroutines.delay

class PushRegisterRetry(private val worker: PushRegisterWorker, private val token: String) {
    // Guarded attempts log IOExceptions and back off exponentially; a last attempt follows unguarded.
    suspend fun run(): Result<Unit> {
        var backoffMillis = 100L
        val maxBackoffMillis = 1000L
        val backoffMultiplier = 2.0
        // With one guarded attempt, a failure waits 100 ms and raises the backoff to 200 ms, which
        // the unguarded try after the loop never uses.
        val maxRetries = 1
        var result: Result<Unit>? = null
        for (attempt in 0 until maxRetries) {
            try {
                result = worker.pushRepository.register(token)
                break
            } catch (e: IOException) {
                ErrorLogger.e(e)
                val delayMs = backoffMillis
                delay(delayMs)
                val nextBackoffMillis = (delayMs * backoffMultiplier).toLong()
                backoffMillis =
                    if (nextBackoffMillis > maxBackoffMillis) maxBackoffMillis else nextBackoffMillis
            }
        }
        // An IOException from this last attempt is not caught here and reaches the caller.
        val finalResult = result ?: worker.pushRepository.register(token)
        if (finalResult.isSuccess) {
            worker.settings.setPushRegistered(true)
        }
        return finalResult
    }
}
