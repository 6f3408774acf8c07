package com.elvino.math

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Updates an initializer's data while holding [initializerMutex].
 */
class InitializedDataUpdater<T>(
    private val initializerMutex: Mutex,
    private val initialized: BooleanHolder,
    private val initializedData: KeyHolder,
    private val stateEvents: ValueListener,
) {
    /**
     * Applies [update] to the current data and publishes the result when it differs.
     * Fails once initialization is complete.
     */
    suspend fun updateData(update: suspend (T) -> T): T {
        // The mutex keeps the check, update and write atomic against other holders of the same
        // mutex.
        initializerMutex.withLock {
            check(!initialized.value) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }
            val newData = update(initializedData.value)
            // Equal results publish nothing; listeners hear the new data before it is stored.
            if (newData != initializedData.value) {
                stateEvents.onNewData(newData)
                initializedData.value = newData
            }
            return initializedData.value
        }
    }
}
