package com.elvino.math

internal class GatedSuspender(private val gate: AwaitSignal) {
    suspend fun run() {
        // Suspends until the gate signals, then returns.
        gate.await()
    }
}
