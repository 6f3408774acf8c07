/*
 * Suspending extension that runs executeSuspendedMethods on a VmTaskViewModel.
 */
package com.elvino.math

object SuspendedCallTask {

    suspend fun VmTaskViewModel.callSuspendedMethod() {
        executeSuspendedMethods()
    }
}
