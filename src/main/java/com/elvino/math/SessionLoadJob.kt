/*
 * Collects the flow currently held in the owner's stateFlow, using a SessionCollector bound to
 * that owner.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope

class SessionLoadJob(
    private val owner: BaseViewModel2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = owner.stateFlow.value as ListSerializer
        CoroutineUtils.collectWith(flow, SessionCollector(owner, null))
    }
}
