package com.elvino.math

class DragAnimationState(
    var anchor: DelayedValue,
    val threshold: Float,
    val enabled: Boolean
) {
    val offsetX = CoroutineUtils.animatorOf(0f)
    val offsetY = CoroutineUtils.animatorOf(0f)
    val alpha = CoroutineUtils.animatorOf(0f)
    var startOffset: Float? = null
    var endOffset: Float? = null
    val mutex = SuspendingRequestHandler(null)
    var velocityTracker: DelayedValue? = null

    val isDragging = CursorColumns.mutableStateOf(false)
    val isSettling = CursorColumns.mutableStateOf(false)

    /**
     * The first scoped job runs to completion before dragging is flagged, and the settle job
     * starts only after the mutex result arrives.
     */
    suspend fun settleAndReveal() {
        CoroutineScopes.runScoped(StartJobsCoroutine(this))

        isDragging.value = true
        mutex.awaitResult()
        CoroutineScopes.runScoped(DragSettleJob(this))
    }
}
