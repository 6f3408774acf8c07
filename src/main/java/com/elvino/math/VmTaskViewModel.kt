package com.elvino.math

/**
 * A view model whose suspended work runs through [executeSuspendedMethods] (SuspendedCallTask).
 */
interface VmTaskViewModel {
    suspend fun executeSuspendedMethods()
}
