package com.elvino.math

import kotlinx.coroutines.Job

/**
 * Brings the signed-in account's server state (purchases, auth data, settings, devices) into the
 * app. Each sync returns its job, or null when no account is stored.
 */
interface SyncManager {
    fun syncUserPurchases(): Job?

    fun syncAuthData(): Job?

    fun syncUserSettings(): Job?

    fun syncUserDevices(): Job?

    /** The one job that sends the stored token, started on the first call. */
    fun ensureSyncJob(): Job
}
