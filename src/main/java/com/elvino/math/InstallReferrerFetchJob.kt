/*
 * Reads the install referrer details through the Play Install Referrer client, built from the
 * application context. A ReferrerStateListener completes the deferred once the connection reports
 * back. Any exception is logged and turned into a null result.
 */
package com.elvino.math

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class InstallReferrerFetchJob(
    private val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope): ReferrerDetails? {
        return try {
            val deferred = CompletableDeferred<ReferrerDetails?>()
            val builder = InstallReferrerClient.newBuilder(context.applicationContext)
            val client = builder.build()
            client.startConnection(ReferrerStateListener(deferred, client))
            // If the deferred is completed with null, the cast throws, and the catch below still
            // returns null.
            deferred.await() as ReferrerDetails
        } catch (e: Exception) {
            ErrorLogger.d("getGooglePlayStoreReferrerDetails exception: $e")
            null
        }
    }
}
