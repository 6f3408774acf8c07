// Compile-time stand-in for androidx.paging (Paging 3), which the registry does not serve: only the members the app calls.
package androidx.paging

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * Emits [PagingData] from a fresh source each time the last one is invalidated. The stand-in loads
 * page after page from the start (the first of [PagingConfig.initialLoadSize] items, then
 * [PagingConfig.pageSize]) until the source has no next key or [PagingConfig.maxSize] items are held.
 * With a [remoteMediator]: it is asked for REFRESH before the first source loads, and for APPEND
 * when a source runs out of items, until it reports the end of pagination, fails, or an APPEND
 * brings no new item.
 */
@OptIn(ExperimentalPagingApi::class)
class Pager<Key : Any, Value : Any> @ExperimentalPagingApi constructor(
    val config: PagingConfig,
    val initialKey: Key?,
    val remoteMediator: RemoteMediator<Key, Value>?,
    val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    @JvmOverloads
    constructor(
        config: PagingConfig,
        initialKey: Key? = null,
        pagingSourceFactory: () -> PagingSource<Key, Value>,
    ) : this(config, initialKey, null, pagingSourceFactory)

    val flow: Flow<PagingData<Value>> = callbackFlow {
        var source: PagingSource<Key, Value>? = null
        val signal = kotlinx.coroutines.channels.Channel<Unit>(kotlinx.coroutines.channels.Channel.CONFLATED)
        signal.trySend(Unit)
        val job = launch {
            var remoteEnd = remoteMediator == null
            // Items held after the last APPEND asked of the mediator; -1 when none is pending.
            var countBeforeAppend = -1
            if (remoteMediator != null) {
                when (val result = remoteMediator.load(LoadType.REFRESH, PagingState(emptyList(), null, config))) {
                    is RemoteMediator.MediatorResult.Success -> remoteEnd = result.endOfPaginationReached
                    is RemoteMediator.MediatorResult.Error -> remoteEnd = true
                }
            }
            for (ignored in signal) {
                val next = pagingSourceFactory()
                source = next
                next.registerInvalidatedCallback { signal.trySend(Unit) }
                val items = ArrayList<Value>()
                val pages = ArrayList<PagingSource.LoadResult.Page<Key, Value>>()
                var key = initialKey
                var loadSize = config.initialLoadSize
                var exhausted = false
                while (true) {
                    when (val result = next.load(PagingSource.LoadParams(key, loadSize))) {
                        is PagingSource.LoadResult.Page -> {
                            items.addAll(result.data)
                            pages.add(result)
                            key = result.nextKey
                            if (key == null) exhausted = true
                        }
                        is PagingSource.LoadResult.Error -> throw result.throwable
                        is PagingSource.LoadResult.Invalid -> key = null
                    }
                    if (key == null || next.invalid || items.size >= config.maxSize) break
                    loadSize = config.pageSize
                }
                if (next.invalid) continue
                send(PagingData.from(items))
                // An APPEND that added nothing ends the remote paging, so a mediator that keeps
                // answering "not at the end" cannot loop forever.
                if (countBeforeAppend >= 0 && items.size <= countBeforeAppend) remoteEnd = true
                countBeforeAppend = -1
                if (remoteMediator != null && !remoteEnd && exhausted && items.size < config.maxSize) {
                    countBeforeAppend = items.size
                    when (val result = remoteMediator.load(LoadType.APPEND, PagingState(pages, null, config))) {
                        is RemoteMediator.MediatorResult.Success -> if (result.endOfPaginationReached) remoteEnd = true
                        is RemoteMediator.MediatorResult.Error -> remoteEnd = true
                    }
                    // The mediator's writes invalidate the source, which sends the next signal;
                    // without a write nothing more is loaded.
                }
            }
        }
        awaitClose {
            job.cancel()
            source?.invalidate()
        }
    }
}
