/*
 * Runs five sync stages strictly in sequence, each suspending until it finishes before the next
 * starts. Stages cast the step interfaces to concrete classes to reach their stores, DAO or sync
 * job, so any other implementation fails with ClassCastException. Stages 1 and 3 run a store task
 * on that store's own dispatcher. Stage 2 executes a prepared update or delete in a blocking
 * transaction, stage 4 waits for the sync job, and stage 5 invokes the timer init use case.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ImportPipelineCoroutine(private val steps: ImportSteps) {

    suspend fun CoroutineScope.run() {
        runSyncStage1(steps.chatRepository)
        runSyncStage2(steps.commentSyncer)
        runSyncStage3(steps.aiChatContract)
        runSyncStage4(steps.userSyncManager)
        runSyncStage5(steps.multitaskInitUseCase)
    }

    private suspend fun runSyncStage1(chatRepository: ChatRepository) {
        val localStore = (chatRepository as ChatRepositoryImpl).localStore
        withContext(localStore.dispatcher, ChatLocalStoreTask(localStore, 1))
    }

    private suspend fun runSyncStage2(commentSyncer: CommentSyncer) {
        val commentDao = (commentSyncer as CommentSyncerImpl).commentDao as CommentDaoImpl
        val database = commentDao.database
        // Fails if this call is already inside a suspending transaction, before the blocking one
        // starts.
        database.assertNotSuspendingTransaction()
        val preparedStatement = commentDao.preparedStatement
        val statement = preparedStatement.acquire()
        // Runs the prepared statement inside a transaction
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            // The statement is released after the transaction ends, even on failure, so it can be
            // reused.
            preparedStatement.release(statement)
        }
    }

    private suspend fun runSyncStage3(aiChatContract: AiChatContract) {
        val localStore = (aiChatContract as AiChatContractImpl).localStore
        withContext(localStore.dispatcher, AiChatLocalStoreTask(localStore, 1))
    }

    private suspend fun runSyncStage4(userSyncManager: UserSyncManager) {
        (userSyncManager as AuthRepository2).ensureSyncJob().join()
    }

    private suspend fun runSyncStage5(multitaskInitUseCase: MultitaskTimerInitUseCase) {
        multitaskInitUseCase()
    }
}
