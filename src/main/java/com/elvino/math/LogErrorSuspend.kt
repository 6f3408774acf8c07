/*
 * Sends the encoded context as a profile update under the key, logging any failure before
 * returning the Result.
 */
package com.elvino.math

class LogErrorSuspend(
    private val repo: UserSyncManager,
    private val key: String,
) {
    suspend operator fun invoke(): Result<Unit> {
        val json = CursorColumns.encode(repo.context)
        return (repo.authRepository as RemoteAuthRepository).updateProfile(key, json)
            .onFailure { throwable -> ErrorLogger.shared.error(throwable) }
    }
}
