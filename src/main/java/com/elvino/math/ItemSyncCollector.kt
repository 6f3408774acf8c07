/*
 * Wraps the scope, both callbacks and the subscription state in a KnowledgeItemCollector and
 * passes it with the flow to ScopeUtils.runBlock.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope

class ItemSyncCollector(
    @JvmField val flow: ComposeViewCleanerFlow,
    @JvmField val onEmit: Function3,
    @JvmField val onItem: Callback,
    @JvmField val state: SubscriptionState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rd = KnowledgeItemCollector(scope, onEmit, onItem, state, null)
        ScopeUtils.runBlock(flow, rd)
    }
}
