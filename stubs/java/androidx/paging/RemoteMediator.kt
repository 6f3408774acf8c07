// Compile-time stand-in for androidx.paging (Paging 3), which the registry does not serve: only the members the app calls.
package androidx.paging

/** Fills the local store from the network when the pager runs out of stored items. */
@ExperimentalPagingApi
abstract class RemoteMediator<Key : Any, Value : Any> {

    /** Loads the page for [loadType] into the local store; [state] holds the pages loaded so far. */
    abstract suspend fun load(loadType: LoadType, state: PagingState<Key, Value>): MediatorResult

    sealed class MediatorResult {
        class Error(val throwable: Throwable) : MediatorResult()

        class Success(val endOfPaginationReached: Boolean) : MediatorResult()
    }
}
