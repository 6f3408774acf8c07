/*
 * Wraps owner in an OwnerAction and passes it to the scope's execute.
 */
package com.elvino.math

class ScopedLaunchCoroutine(private val owner: OwnerHolder) {
    suspend fun invokeSuspend(scope: IoDispatcher) {
        scope.execute(OwnerAction(owner))
    }
}
