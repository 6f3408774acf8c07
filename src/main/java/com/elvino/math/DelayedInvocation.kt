/*
 * Adapts owner.invokeDelayed into a suspend block taking a CoroutineScope, which it ignores.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope

class DelayedInvocation(private val owner: DelayOwner) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.invokeDelayed()
    }
}
