package com.elvino.math

import android.hardware.camera2.TotalCaptureResult
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.TimeUnit
import com.google.common.util.concurrent.ListenableFuture

/**
 * Waits for a capture result that its checker accepts ("waitFor3AResult"); the future gets that
 * result, or null when `timeoutMillis` (0 = no limit) passes first.
 */
class CaptureResultWaiter(private val timeoutMillis: Long, private val checker: ResultChecker) {
    @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null
    @JvmField val future: ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(MultiCallback(this, 2))
    private var firstResultNanos = -1L

    /** True when this waiter is done with. */
    fun onCaptureResult(result: TotalCaptureResult): Boolean {
        val now = System.nanoTime()
        if (firstResultNanos < 0) firstResultNanos = now
        if (checker.check(result)) {
            completer?.set(result)
            return true
        }
        if (timeoutMillis > 0 && now - firstResultNanos > TimeUnit.MILLISECONDS.toNanos(timeoutMillis)) {
            completer?.set(null)
            return true
        }
        return false
    }
}
