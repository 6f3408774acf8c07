package com.elvino.math

import kotlinx.coroutines.Deferred

/** The account sync as the start-up sees it. */
interface AuthRepository2 : SyncManager {
    /** Restores the stored session and starts the syncs; the start-up awaits it. */
    fun startSync(): Deferred<Unit>
}
