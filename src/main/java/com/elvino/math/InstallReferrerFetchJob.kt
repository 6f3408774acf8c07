package com.elvino.math

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.CoroutineScope

class InstallReferrerFetchJob(
    private val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope): ReferrerDetails? {
        // Any exception, including a failed cast of the result, is logged and turns into null.
        return try {
            val deferred = Deferreds.newDeferred()
            val builder = InstallReferrerClient.newBuilder(context.applicationContext)
            val client = builder.build()
            // The listener completes the deferred; the await below suspends until it does.
            client.startConnection(ReferrerStateListener(deferred, client))
            deferred.awaitResult() as ReferrerDetails
        } catch (e: Exception) {
            DebugLog.log("getGooglePlayStoreReferrerDetails exception: $e")
            null
        }
    }
}
