/*
 * Saves text content as a file through ComposeHelpers, retrying after failures while the shared
 * chat state is not cancelled. A successful pass adds the published composition to that state and
 * returns. If the attempts stop with an error, the error is recorded and a SaveFailure is sent on
 * the state's result channel.
 */
package com.elvino.math

import android.content.Context

class AttachmentSaver(
    private val repository: FlowBuilderFn,
    private val context: Context,
    private val directory: SaveDirectory,
    private val name: String,
    private val mimeType: String,
    private val extension: String,
    private val content: String,
    private val stateHolder: ChatStateHolder
) {
    suspend fun save() {
        var attemptCount = 0
        var throwable: Throwable? = null
        // After a failure, the repository decides whether another attempt is made.
        while (!stateHolder.value.isCancelled.value && (attemptCount == 0 || (repository.invoke(Integer.valueOf(attemptCount), throwable!!) as Boolean))) {
            try {
                val normalizedName = ComposeHelpers.ensureTrailingSlash(name)
                val normalizedMimeType = ComposeHelpers.ensureTrailingSlash(mimeType)
                var effectiveExtension = extension
                // A non-empty extension gains a leading dot, so "txt" becomes ".txt"; an empty
                // extension or ".txt" is left as is.
                if (!StringUtils.isEmpty(effectiveExtension) && !StringUtils.startsWith(effectiveExtension, ".", false)) {
                    effectiveExtension = "." + effectiveExtension
                }
                val publishedComposition = ComposeHelpers.fetchAndPublish(
                    context,
                    directory,
                    normalizedName,
                    normalizedMimeType,
                    effectiveExtension,
                    content
                )
                stateHolder.value.addComposition(publishedComposition as AnimationComposition)
                return
            } catch (caughtThrowable: Throwable) {
                // The throwable is kept so the repository can judge the next attempt and so a
                // final failure can be reported.
                throwable = caughtThrowable
                attemptCount++
            }
        }
        val finalError = throwable
        if (!stateHolder.value.isCompleted.value && finalError != null) {
            val currentState = stateHolder.value
            // Completion is checked again under the lock so that a state completed in the meantime
            // gets no error or failure message.
            synchronized(currentState) {
                if (!currentState.isCompleted.value) {
                    currentState.errorState.value = finalError
                    currentState.resultChannel.trySend(SaveFailure(false, finalError))
                }
            }
        }
    }
}
