/*
 * Runs a suspend block with the owner's loading flag set to true. The finally block clears the
 * flag even when the block throws or is cancelled.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope

class LoadingWrapperBlock(private val owner: LoadingStateOwner,
        private val block: suspend CoroutineScope.() -> Unit) {
    
    public suspend operator fun invoke(scope: CoroutineScope) {
        owner.loadingState.value = true
        try {
            this.block(scope)
        } finally {
            owner.loadingState.value = false
        }
    }
}
