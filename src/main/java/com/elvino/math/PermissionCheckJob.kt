/*
 * Collects the repository's flow with a SubscribeAction when the permission context equals
 * EmptyContext.INSTANCE; for any other context, it runs CollectInContextJob inside that context.
 */
package com.elvino.math

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class PermissionCheckJob(
    private val permission: CoroutineContext,
    private val repository: PagingItems
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (permission == EmptyContext.INSTANCE) {
            val flow = repository.flow
            CoroutineUtils.collectWith(flow, SubscribeAction(repository, null))
        } else {
            LaunchHelpers.runWithContext(permission, CollectInContextJob(repository, null))
        }
    }
}
