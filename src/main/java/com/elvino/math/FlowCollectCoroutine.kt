package com.elvino.math

class FlowCollectCoroutine(private val scope: Marker12) {
    /**
     * The cast throws ClassCastException if scope is not also a TransactionRunner.
     */
    suspend fun run() {
        (scope as TransactionRunner).execute(EffectRunner(null))
    }
}
