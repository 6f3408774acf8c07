/*
 * Hands one page request at a time to whoever observes currentRequest, keeping the caller
 * suspended until that observer resumes the waiter.
 */
package com.elvino.math

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class LockedPageLoader {
    val guard = OwnerUtil.createLock()
    val currentRequest = CursorColumns.mutableValueOf<PageState?>(null)

    // Publishes the request and waits until it is resumed; one request at a time.
    suspend fun load(pageKey: String, menuId: String, source: PageSource): Any? {
        guard.lock(null)
        try {
            try {
                return suspendCoroutineUninterceptedOrReturn { uninterceptedContinuation ->
                    val waiter = CancellableWaiter(1, CoroutineUtils.intercepted(uninterceptedContinuation))
                    waiter.initCancellability()
                    currentRequest.value = PageState(pageKey, menuId, source, waiter)
                    waiter.getResult()
                }
            } finally {
                currentRequest.value = null
            }
        } finally {
            guard.unlock(null)
        }
    }
}
