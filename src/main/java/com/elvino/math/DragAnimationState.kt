/*
 * Holds a drag gesture's animated offsets and alpha along with its bookkeeping state.
 * settleAndReveal runs StartJobsCoroutine in a child scope, then marks dragging, then waits on the
 * deferred. Only after that does it run DragSettleJob, and each coroutineScope call returns once
 * its launched children finish.
 */
package com.elvino.math

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class DragAnimationState(
    var anchor: Offset,
    val threshold: Float,
    val enabled: Boolean
) {
    val offsetX = Animatable(0f)
    val offsetY = Animatable(0f)
    val alpha = Animatable(0f)
    var startOffset: Float? = null
    var endOffset: Float? = null
    val mutex = CompletableDeferred<Unit>(null)
    var velocityTracker: Offset? = null

    val isDragging = mutableStateOf(false)
    val isSettling = mutableStateOf(false)

    suspend fun settleAndReveal() {
        coroutineScope(StartJobsCoroutine(this, null) as suspend CoroutineScope.() -> Any?)

        isDragging.value = true
        // Suspends until something completes mutex, so the settle job never starts before that.
        mutex.await()
        coroutineScope(DragSettleJob(this, null) as suspend CoroutineScope.() -> Any?)
    }
}
