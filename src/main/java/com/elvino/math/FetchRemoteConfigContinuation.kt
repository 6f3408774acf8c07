/*
 * Suspends until Remote Config has finished fetching and activating, then logs whether it
 * succeeded and resumes with Unit either way, so callers never get an error back.
 */
package com.elvino.math

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun AIChatConfigProvider.fetchRemoteConfig() = suspendCoroutine<Unit> { continuation ->

    try {
        config
            .fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    ErrorLogger.d("Firebase Remote Config Fetch Success!")
                } else {
                    ErrorLogger.d("Firebase Remote Config Fetch Failed!")
                    ErrorLogger.d(task.exception)
                }
                // Resuming in both branches means a failed fetch does not leave the caller
                // suspended.
                continuation.resume(Unit)
            }
    } catch (e: Exception) {
        ErrorLogger.d("Firebase Remote Config Fetch Failed!")
        ErrorLogger.d(e)
        // A synchronous throw also resumes, without an error.
        continuation.resume(Unit)
    }
}
