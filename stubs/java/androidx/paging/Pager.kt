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
 */
class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    val config: PagingConfig,
    val initialKey: Key? = null,
    val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    val flow: Flow<PagingData<Value>> = callbackFlow {
        var source: PagingSource<Key, Value>? = null
        val signal = kotlinx.coroutines.channels.Channel<Unit>(kotlinx.coroutines.channels.Channel.CONFLATED)
        signal.trySend(Unit)
        val job = launch {
            for (ignored in signal) {
                val next = pagingSourceFactory()
                source = next
                next.registerInvalidatedCallback { signal.trySend(Unit) }
                val items = ArrayList<Value>()
                var key = initialKey
                var loadSize = config.initialLoadSize
                while (true) {
                    when (val result = next.load(PagingSource.LoadParams(key, loadSize))) {
                        is PagingSource.LoadResult.Page -> {
                            items.addAll(result.data)
                            key = result.nextKey
                        }
                        is PagingSource.LoadResult.Error -> throw result.throwable
                        is PagingSource.LoadResult.Invalid -> key = null
                    }
                    if (key == null || next.invalid || items.size >= config.maxSize) break
                    loadSize = config.pageSize
                }
                if (!next.invalid) send(PagingData.from(items))
            }
        }
        awaitClose {
            job.cancel()
            source?.invalidate()
        }
    }
}
