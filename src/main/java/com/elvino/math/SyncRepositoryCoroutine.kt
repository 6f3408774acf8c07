/*
 * Wraps the repository and input in a RequestResultWrapper, with a null third argument, for
 * CommonUtils2.retryWithDefaults.
 */
package com.elvino.math

suspend fun syncRepositoryCoroutine(repository: UserSyncManager, input: String) {
        CommonUtils2.retryWithDefaults(RequestResultWrapper(repository, input, null))
}
