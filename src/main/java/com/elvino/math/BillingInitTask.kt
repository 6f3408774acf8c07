package com.elvino.math

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * PlayBillingManager's init job: connects to Play and suspends until BillingStateCollector resumes
 * the manager's continuation (the connection settled and, when connected, its loaders ran).
 */
class BillingInitTask(private val manager: PlayBillingManager) {

    suspend operator fun invoke() = suspendCancellableCoroutine<Unit> { continuation ->
        manager.continuation = continuation
        manager.billingClient.startConnection(manager.stateListener)
    }
}
