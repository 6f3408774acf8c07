/*
 * Runs the owner's send request with its job, flagging the owner as running, and always reports
 * the end to its completer.
 */
package com.elvino.math

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

public class RunGuardedContinuation(private val owner: ChatProcessor) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val disposable = CoroutineUtils.jobOf(coroutineScope.coroutineContext)
        var th: CancellationException? = null
        try {
            owner.isRunning = true
            val scrollHost = owner.scrollHost
            runWith(scrollHost, SendRequestCoroutine(owner, disposable))
            owner.completer.signalDone()
        } catch (e: CancellationException) {
            th = e
            throw th
        } finally {
            // Only a cancellation is handed on; other failures are released with null
            owner.isRunning = false
            owner.completer.finish(th)
            owner.isPending = false
        }
    }

}
