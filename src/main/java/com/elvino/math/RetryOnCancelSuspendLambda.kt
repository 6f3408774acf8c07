package com.elvino.math

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

// Runs the action again and again while the parent context is active; a cancelled run is
// started over unless the parent itself has been cancelled.
private suspend fun ActionScope.retryOnCancel(
    parentContext: CoroutineContext,
    action: suspend ActionScope.() -> Unit
) {
    while (parentContext.isActive) {
        try {
            action()
            // Each pass, whether finished or cancelled, waits in awaitReset before the action
            // starts again.
            awaitReset()
        } catch (e: CancellationException) {
            // A cancel while the parent is still active is only a reset; otherwise it is rethrown.
            if (parentContext.isActive) {
                awaitReset()
            } else throw e
        }
    }
}
