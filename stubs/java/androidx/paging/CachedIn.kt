// Compile-time stand-in for androidx.paging (Paging 3), which the registry does not serve: only the members the app calls.
@file:JvmName("CachedPagingDataKt")
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/** Keeps the latest [PagingData] while [scope] lives, so new collectors get it without a reload. */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, replay = 1)
