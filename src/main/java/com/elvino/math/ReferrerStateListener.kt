package com.elvino.math

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.CompletableDeferred

/**
 * Completes [deferred] with the Play Store's referrer details once the connection is set up, or
 * with null when the service is unavailable or disconnects first. The client is closed either way.
 */
class ReferrerStateListener(
    private val deferred: CompletableDeferred<ReferrerDetails?>,
    private val client: InstallReferrerClient
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val details = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            runCatching { client.installReferrer }.getOrNull()
        } else {
            null
        }
        deferred.complete(details)
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
        deferred.complete(null)
    }
}
