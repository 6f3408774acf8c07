package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SyncFlowCollector(val repoDataList: ChatStateHolder, val repoDataListSize: ChatStateHolder, val errorState: ChatStateHolder, val loadAsTimeOut: Boolean) {
    suspend fun invoke(scope: CoroutineScope) {
        coroutineScope {
            // coroutineScope returns only after all work started inside it finishes, and rethrows
            // its failure.
            syncFlowBlock(
                repoDataList, scope, repoDataListSize, errorState, loadAsTimeOut
            )
        }
    }
}
