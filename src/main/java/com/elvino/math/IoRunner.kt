package com.elvino.math

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class IoRunner(
    context: Context,
    val repository: IoRepository
) : Marker {

    /**
     * Runs DeviceInfoFetchCoroutine in s52.b and returns its Result unchanged.
     */
    suspend fun fetchRemote(): Result<Any?> {
        return withContext(
            s52.b,
            DeviceInfoFetchCoroutine(this@IoRunner, null) as suspend CoroutineScope.() -> Result<Any?>
        )
    }
}
