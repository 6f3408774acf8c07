package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The scope argument is not used. Work runs on Dispatchers2.background through a ContextWorker2
 * built from appContext.
 */
class ContextWorkCoroutine(val appContext: Context) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The runner receives this coroutine's continuation and either suspends or returns its result directly
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            CoroutineRunner.runIn(continuation, Dispatchers2.background, ContextWorker2(appContext, null))
        }
    }
}
