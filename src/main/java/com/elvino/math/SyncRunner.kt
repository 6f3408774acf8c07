/*
 * Runs LogErrorSuspend for this repo and key with CommonUtils2's default retries.
 */
package com.elvino.math

class SyncRunner(
    private val repo: UserSyncManager,
    private val key: String,
) {

    suspend operator fun invoke() {
        CommonUtils2.retryWithDefaults { LogErrorSuspend(repo, key).invoke() }
    }
}
