/*
 * Suspending wrapper whose run calls execute on the given worker.
 */
package com.elvino.math

public class InvokeWorkerCoroutine(val worker: PreferenceField) {
    suspend fun run() {
        worker.execute()
    }
}
