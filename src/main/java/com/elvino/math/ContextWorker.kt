/*
 * Runs fetchBlock for the context on the background dispatcher and returns its result.
 */
package com.elvino.math

import android.content.Context

class ContextWorker(
    private val context: Context
) {
    suspend fun run(): Any? {
        return runInContext(Dispatchers2.background) {
            fetchBlock(context)
        }
    }
}
