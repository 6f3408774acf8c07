/*
 * Parks the calling coroutine by storing its continuation in the fragment's pendingContinuation
 * field. A later call overwrites it, and the fragment must resume it at most once.
 */
package com.elvino.math

import com.elvino.math.ui.chat.ChatFragmentNew
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

class ChatWaitJob(
    private val fragment: ChatFragmentNew
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the fragment resumes the stored continuation
        suspendCoroutine<Unit> { continuation ->
            fragment.pendingContinuation = continuation
        }
    }
}
