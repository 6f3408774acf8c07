/*
 * Reacts to a pager signal by first reading load states and paging state together under the state
 * holder's mutex. If there is a mediator connection, it asks that connection to load each load
 * type collected from its accessor state. It then retries each of REFRESH, PREPEND and APPEND
 * whose snapshot state is an error. Every read or change of the shared state holder happens while
 * holding its mutex, which a finally block releases even on failure. Each retry prepares state,
 * looks up a failed hint for non-refresh types, calls retryLoad and, for REFRESH only, may launch
 * follow-up work.
 */
package com.elvino.math

class LoadStateCollector(
    val pager: PagingDataPresenter,
    val scope: CoroutineScope
) : ContinuationHandler<Unit> {

    /**
     * The Unit value carries nothing, so the handler simply runs the collection.
     */
    override suspend fun handle(value: Unit) {
        return this.collectLoadStates()
    }

    suspend fun collectLoadStates() {
        // Snapshot the load states and the paging state under the state lock
        val snapshotHolder = pager.stateHolder
        val snapshotMutex = snapshotHolder.mutex
        snapshotMutex.lock(null)
        val (loadStates, pagingState) = try {
            val state = snapshotHolder.state
            // Both values come from one locked read, so they describe the same moment. The hint is
            // cast from the hint flow's observable value, and any other type there throws
            // ClassCastException.
            state.loadStates.snapshot() to state.currentPagingState(
                (pager.hintHandler.hintFlow as ObservableValue).value as AccessHint
            )
        } finally {
            snapshotMutex.unlock(null)
        }

        val connection = pager.mediatorConnection
        // Without a mediator connection, no remote loads are requested and the code goes straight
        // to the retries.
        if (connection != null) {
            connection as MediatorConnectionImpl
            val loadTypes = ArrayList<LoadType>()
            // ListCollector fills loadTypes during the state update, and the loop then requests
            // each collected type with the snapshot's paging state. An empty list requests
            // nothing.
            connection.accessorState.update(ListCollector(6, loadTypes))
            for (loadType in loadTypes) {
                connection.requestLoad(loadType, pagingState)
            }
        }

        // Retry every direction whose last load failed
        if (loadStates.refresh is LoadStateError) {
            val loadType = LoadType.REFRESH
            val retryHolder = pager.stateHolder
            val retryMutex = retryHolder.mutex
            retryMutex.lock(null)
            try {
                // Retry preparation touches the shared state, so it runs while the mutex is held.
                pager.prepareRetry(retryHolder.state, loadType)
            } finally {
                retryMutex.unlock(null)
            }
            // REFRESH takes no hint, while other types read the hint stored under their type in
            // failedHints.
            val hint = when (loadType) {
                LoadType.REFRESH -> null
                else -> {
                    val hintHolder = pager.stateHolder
                    val hintMutex = hintHolder.mutex
                    hintMutex.lock(null)
                    try {
                        hintHolder.state.failedHints[loadType]
                    } finally {
                        hintMutex.unlock(null)
                    }
                }
            }
            pager.retryLoad(loadType, hint)
            // The refresh state is re-read after retryLoad. Follow-up work is launched only if the
            // retry left REFRESH out of the error state.
            if (loadType == LoadType.REFRESH) {
                val refreshHolder = pager.stateHolder
                val refreshMutex = refreshHolder.mutex
                refreshMutex.lock(null)
                val refreshState = try {
                    refreshHolder.state.loadStates.get(LoadType.REFRESH)
                } finally {
                    refreshMutex.unlock(null)
                }
                if (refreshState !is LoadStateError) {
                    pager.launchAfterRefresh(scope)
                }
            }
        }

        // This checks the snapshot taken at the start, not the live state. A prepend error that
        // appears during the refresh retry is therefore not retried in this call.
        if (loadStates.prepend is LoadStateError) {
            val loadType = LoadType.PREPEND
            val retryHolder = pager.stateHolder
            val retryMutex = retryHolder.mutex
            retryMutex.lock(null)
            try {
                pager.prepareRetry(retryHolder.state, loadType)
            } finally {
                retryMutex.unlock(null)
            }
            // With loadType fixed to PREPEND, the else branch always runs and reads the failed
            // hint under the lock.
            val hint = when (loadType) {
                LoadType.REFRESH -> null
                else -> {
                    val hintHolder = pager.stateHolder
                    val hintMutex = hintHolder.mutex
                    hintMutex.lock(null)
                    try {
                        hintHolder.state.failedHints[loadType]
                    } finally {
                        hintMutex.unlock(null)
                    }
                }
            }
            // retryLoad is called after the mutex has been released.
            pager.retryLoad(loadType, hint)
            // This is never true for PREPEND, so the refresh check and launch are skipped.
            if (loadType == LoadType.REFRESH) {
                val refreshHolder = pager.stateHolder
                val refreshMutex = refreshHolder.mutex
                refreshMutex.lock(null)
                val refreshState = try {
                    refreshHolder.state.loadStates.get(LoadType.REFRESH)
                } finally {
                    refreshMutex.unlock(null)
                }
                if (refreshState !is LoadStateError) {
                    pager.launchAfterRefresh(scope)
                }
            }
        }

        // APPEND follows the same sequence: prepare under the lock, read its failed hint, then
        // call retryLoad.
        if (loadStates.append is LoadStateError) {
            val loadType = LoadType.APPEND
            val retryHolder = pager.stateHolder
            val retryMutex = retryHolder.mutex
            retryMutex.lock(null)
            try {
                pager.prepareRetry(retryHolder.state, loadType)
            } finally {
                retryMutex.unlock(null)
            }
            val hint = when (loadType) {
                LoadType.REFRESH -> null
                else -> {
                    val hintHolder = pager.stateHolder
                    val hintMutex = hintHolder.mutex
                    hintMutex.lock(null)
                    try {
                        hintHolder.state.failedHints[loadType]
                    } finally {
                        hintMutex.unlock(null)
                    }
                }
            }
            pager.retryLoad(loadType, hint)
            // This is never true for APPEND, so nothing is launched after an append retry.
            if (loadType == LoadType.REFRESH) {
                val refreshHolder = pager.stateHolder
                val refreshMutex = refreshHolder.mutex
                refreshMutex.lock(null)
                val refreshState = try {
                    refreshHolder.state.loadStates.get(LoadType.REFRESH)
                } finally {
                    refreshMutex.unlock(null)
                }
                if (refreshState !is LoadStateError) {
                    pager.launchAfterRefresh(scope)
                }
            }
        }
    }
}
