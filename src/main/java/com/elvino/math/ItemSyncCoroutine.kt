/*
 * Refreshes the updated item through the repository's chat repository, flagging whether pendingMap
 * holds a non-null value for that item's id.
 */
package com.elvino.math

class ItemSyncCoroutine(
    private val repository: CommentsSyncManager,
    private val update: ItemUpdate,
    private val pendingMap: Map<Int, *>
) {
    suspend fun invokeSuspend() {
        (repository.chatRepository as ChatRepositoryImpl).refreshItem(
            update.id,
            pendingMap[update.id] != null,
            true
        )
    }
}
