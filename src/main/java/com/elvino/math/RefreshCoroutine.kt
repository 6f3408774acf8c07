/*
 * Runs the sync for the token inside runCatchingSuspend, discarding its result.
 */
package com.elvino.math

suspend fun refresh(repository: UserSyncManager, token: String) {
    runCatchingSuspend { repository.sync(token) }
}
