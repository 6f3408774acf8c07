/*
 * Folds each incoming value into the value cached in the holder and passes the merged result
 * downstream.
 */
package com.elvino.math

class CachedFlowCollector(private val currentValueHolder: KeyHolder,
        private val cacheUpdater: FlowBuilderFn<Any?>,
        private val outputCollector: ContinuationHandler<Any?>) : ContinuationHandler<Any?> {
    
    override suspend fun invoke(updatedList: Any?) {
        var updatedList = updatedList
        val currentValue = currentValueHolder.value
        // Merge with the cached value unless nothing has been cached yet
        if (currentValue !== UnsetMarker.VALUE) {
            updatedList = cacheUpdater.invoke(currentValue, updatedList)
        }
        // It is stored before forwarding, so the next call merges with it.
        currentValueHolder.value = updatedList
        outputCollector.invoke(currentValueHolder.value)
    }
}
