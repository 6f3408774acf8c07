/*
 * Runs QueueDrainCoroutine over the controller inside runWithRetry on the controller's mutex,
 * passing 1.
 */
package com.elvino.math

class ControllerRunner(private val controller: PagingRefreshMediator) {
    suspend fun invoke() {
        controller.mutex.runWithRetry(1) {
            QueueDrainCoroutine(controller).invoke()
        }
    }
}
