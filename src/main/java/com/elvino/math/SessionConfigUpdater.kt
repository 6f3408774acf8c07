package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor
import com.google.common.util.concurrent.ListenableFuture

/** Re-applies a camera session's configuration on the camera executor; the future ends when it is applied. */
class SessionConfigUpdater(@JvmField val executor: Executor, private val update: () -> Unit) {
    fun updateSessionConfigAsync(): ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(MultiCallback(this, 0))

    fun updateSessionConfig() = update()
}
