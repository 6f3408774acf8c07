/*
 * Waits until the repository's helper is ready, then submits the payload through it.
 */
package com.elvino.math

class SubmitAfterSuspendCoroutine(
    private val repository: SubmitRepository,
    private val payload: Any?
) {
    suspend fun run() {
        repository.helper.awaitReady()   // פעולה שמצריכה suspend
        repository.helper.submit(payload)
    }
}
