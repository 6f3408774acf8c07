/*
 * Suspends until the referrer-client listener resumes with a value; a non-null referrer is saved
 * to preferences and then handed to referrerTarget, and null changes nothing.
 */
package com.elvino.math

import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ReferrerSource.fetchReferrer() {
    val referrer = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { }
        val client = InstallReferrerClient.newBuilder(context).build()
        client.startConnection(ReferrerStateListener(client, continuation, 0))
    }

    if (referrer != null) {
        preferences.referrer = referrer
        referrerTarget.setReferrer(referrer)
    }
}
