package com.elvino.math

class ThresholdFilterCollector(
    private val thresholdConfig: ThresholdConfig,
    private val downstream: ContinuationHandler
) : ContinuationHandler {
    override suspend fun handle(holder: Any?) {
        return emitIfAboveThreshold(holder as EmittedValue)
    }

    suspend fun emitIfAboveThreshold(emitted: EmittedValue) {
        val currentMax = thresholdConfig.threshold
        // Strictly greater only: equal levels are dropped, so forwarded levels always increase.
        if (emitted.level > currentMax) {
            downstream.handle(emitted.value)
            // The threshold is raised only after downstream returns, so if it throws the threshold
            // stays unchanged.
            thresholdConfig.threshold = emitted.level
        }
    }
}
