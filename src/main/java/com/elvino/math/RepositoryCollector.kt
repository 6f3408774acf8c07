/*
 * Collects the dispatcher context into a sender that wraps this producer scope.
 */
package com.elvino.math

class RepositoryCollector(
    private val repository: DispatcherContext
) {
    suspend fun FlowProducerScope.invokeSuspend() {
        repository.collectInto(ScopeSender(this, 9))
    }
}
