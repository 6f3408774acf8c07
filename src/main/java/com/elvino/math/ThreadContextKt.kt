/*
 * Installs and restores the thread-local values that coroutine context elements carry.
 * updateThreadContext returns an opaque state, which must be handed back to restoreThreadContext
 * together with the same context. With no old state, the elements are counted first. A count of
 * zero yields the NO_THREAD_ELEMENTS sentinel, and any other count fills a ThreadStateArray. Any
 * other state passed in is treated as a single element whose value is swapped in.
 */
package com.elvino.math

import kotlin.coroutines.CoroutineContext

private val NO_THREAD_ELEMENTS: Any = ThreadContextSentinel("NO_THREAD_ELEMENTS", 5)

private val countAll: Function2<Int, CoroutineContext.Element, Int> = ThreadContextFold.COUNT_ALL

private val findOne: Function2<ThreadLocalContextElement?, CoroutineContext.Element, ThreadLocalContextElement?> = ThreadContextFold.FIND_ONE

private val updateState: Function2<ThreadStateArray, CoroutineContext.Element, ThreadStateArray> = ThreadContextFold.UPDATE_STATE

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val state = oldState ?: initialThreadContextState(context)
    return when {
        state == 0 -> NO_THREAD_ELEMENTS
        state is Int -> context.fold(ThreadStateArray(context, state), updateState)
        else -> (state as ThreadLocalContextElement).swapValue(context)
    }
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        // Identity check against the sentinel: nothing was installed, so nothing is put back.
        oldState === NO_THREAD_ELEMENTS -> return
        oldState is ThreadStateArray -> {
            // Restore in reverse order of installation
            for (i in oldState.elements.size - 1 downTo 0) {
                (oldState.elements[i]!! as ThreadLocalContextElement).setValue(oldState.values[i])
            }
        }
        else -> {
            // The state here is one saved value, so the matching element is looked up in the
            // context and given that value back.
            val element = context.fold(null, findOne)
                ?: throw NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
            (element as ThreadLocalContextElement).setValue(oldState)
        }
    }
}

private fun initialThreadContextState(context: CoroutineContext) = context.fold(0, countAll)!!
