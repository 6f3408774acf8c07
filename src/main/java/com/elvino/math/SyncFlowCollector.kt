/*
 * Holds three Compose states and a timeout flag, and passes them with a caller's scope to
 * syncFlowBlock.
 */
package com.elvino.math

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SyncFlowCollector(val repoDataList: MutableState<*>, val repoDataListSize: MutableState<*>, val errorState: MutableState<*>, val loadAsTimeOut: Boolean) {
    suspend fun invoke(scope: CoroutineScope) {
        // invoke returns only after syncFlowBlock returns and any coroutines started within this
        // coroutineScope finish.
        coroutineScope {
            syncFlowBlock(
                repoDataList, scope, repoDataListSize, errorState, loadAsTimeOut
            )
        }
    }
}
