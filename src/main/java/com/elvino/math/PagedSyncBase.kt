package com.elvino.math

/**
 * A source that pulls one page from the server into the database on request (TicketSyncer):
 * [load] answers [SyncSuccess] (with whether the end was reached) or [SyncError].
 */
abstract class PagedSyncBase {
    /** Runs once before the first load. */
    abstract fun onInit()

    abstract suspend fun load(type: LoadKind, pagination: PageState<*>): Any
}

/** What a page load is for: the first page again, the page after the loaded ones, or a retry. */
enum class LoadKind {
    REFRESH,
    MORE_DATA,
    RETRY,
}

/** The items loaded so far, in list order. */
class PageState<T>(val items: List<T>) {
    fun lastItem(): T? = items.lastOrNull()

    fun currentItem(): T? = items.lastOrNull()
}

/** A page load that worked; [endReached] when the server has nothing after it. */
data class SyncSuccess(val endReached: Boolean)

/** A page load that failed. */
data class SyncError(val error: Throwable)
