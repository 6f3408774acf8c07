/*
 * Hands the message and its payload to the repository's flowBuilder in one suspending call.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope

class SendMessageJob(
    private val repository: MessageSender,
    private val message: ContinuationHandler,
    private val payload: Any?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.flowBuilder.handle(message, payload)
    }
}
