package com.elvino.math

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IoRunner(
    context: Context,
    val repository: SpecsApi
) : Marker {

    /**
     * Runs DeviceInfoFetchCoroutine in Dispatchers.IO and returns its Result unchanged.
     */
    suspend fun fetchRemote(): Result<Any?> {
        return withContext(Dispatchers.IO) {
            DeviceInfoFetchCoroutine(this@IoRunner)()
        }
    }
}
