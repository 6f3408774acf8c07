/*
 * Runs the service with the payload and wraps the outcome. Success becomes Unit and its result is
 * dropped; any thrown Throwable becomes a FailureValue.
 */
package com.elvino.math

class SafeSuspendCall(private val service: SuspendService, private val payload: Any?) {
    suspend operator fun invoke(): SafeResult {
        val result = kotlin.runCatching {
            service.execute(payload)
        }
        return SafeResult(
            result.fold(
                onSuccess = { Unit },
                onFailure = { FailureValue(it) }
            )
        )
    }
}
