package com.elvino.math

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A list kept in the local store and filled from the server by [syncer] (for the tickets: the
 * tickets table and TicketSyncer). Collecting [flow] starts a refresh of the first page from the
 * server and emits the stored items, again on every change of the store. A failed refresh leaves
 * the stored items as they are (the syncer logs the error).
 *
 * Not the CacheSizeLimiter's "CachedResource", which is Glide's engine resource.
 */
class CachedResource<Item>(
    private val store: Flow<List<Item>>,
    private val syncer: PagedSyncBase,
) {
    private val lock = Mutex()
    private var initialized = false

    // The items last emitted by the store, handed to the syncer as the pages loaded so far.
    @Volatile
    private var items: List<Item> = emptyList()

    val flow: Flow<List<Item>> = channelFlow {
        launch { sync(LoadKind.REFRESH) }
        store.collect {
            items = it
            send(it)
        }
    }

    // One load at a time; the syncer's onInit runs once, before the first load.
    private suspend fun sync(kind: LoadKind): Any = lock.withLock {
        if (!initialized) {
            syncer.onInit()
            initialized = true
        }
        syncer.load(kind, PageState(items))
    }
}
