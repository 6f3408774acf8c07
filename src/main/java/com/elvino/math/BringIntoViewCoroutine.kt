/*
 * Lets a node suspend its caller until a region is shown, keeping the node's queue of pending
 * requests ordered. A region that encloses another is placed before it. When a new region only
 * partly overlaps, or does not overlap, the requests it conflicts with are cancelled.
 */
package com.elvino.math

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Queues a request to bring the bounds from [boundsProvider] into view and suspends until the
 * request completes. Nothing is queued when the bounds are unknown or already visible.
 */
internal suspend fun BringIntoViewOwner.bringIntoViewCoroutine(
    bringIntoViewRequest: BringIntoViewRequest?,
    boundsProvider: () -> ViewBounds?
) {
    // The bounds are computed on demand rather than stored, so each queued request can be checked
    // against its current bounds.
    val localBounds: () -> ViewBounds? = { localBoundsOf(bringIntoViewRequest, boundsProvider) }
    val node = responder as ScrollIntoViewNode
    val bounds = localBounds()
    if (bounds == null || node.isVisible(node.viewportSize, bounds)) {
        return
    }
    suspendCancellableCoroutine<Unit> { continuation ->
        val request = PendingBringIntoView(localBounds, continuation)
        val queue = node.requestQueue
        val requestBounds = localBounds()
        val enqueued: Boolean
        // The bounds are read again here and can have become null since the first check; if so,
        // the caller resumes at once.
        if (requestBounds == null) {
            continuation.resume(Unit)
            enqueued = false
        } else {
            // A cancelled caller removes its own entry from the queue.
            continuation.invokeOnCancellation { queue.remove(request) }
            val requests = queue.requests
            // Insert after the last request whose bounds contain the new ones, else at the front.
            run insert@{
                // The scan runs from the back, so the new request lands after the deepest request
                // that encloses it.
                for (index in requests.size - 1 downTo 0) {
                    val otherBounds = (requests.content[index] as PendingBringIntoView).currentBounds()
                    if (otherBounds != null) {
                        val intersection = requestBounds.intersect(otherBounds)
                        // If the intersection equals the new bounds, the new region lies inside
                        // the other one. For example, new (10,10,50,50) inside (0,0,100,100) is
                        // inserted right after that request.
                        if (intersection == requestBounds) {
                            requests.add(index + 1, request)
                            return@insert
                        }
                        // The other region is not inside the new one either, so the two conflict.
                        // Every request from this index to the end is cancelled, and the scan
                        // continues.
                        if (intersection != otherBounds) {
                            val cause = CancellationException(
                                "bringIntoView call interrupted by a newer, non-overlapping call"
                            )
                            for (j in requests.size - 1 downTo index) {
                                (requests.content[j] as PendingBringIntoView).continuation.cancel(cause)
                            }
                        }
                    }
                }
                requests.add(0, request)
            }
            enqueued = true
        }
        // An animation is launched only when none is running, because a running animation already
        // serves the queue.
        if (enqueued && !node.isAnimating) {
            node.launchAnimation()
        }
    }
}
