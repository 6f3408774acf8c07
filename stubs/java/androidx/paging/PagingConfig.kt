// Compile-time stand-in for androidx.paging (Paging 3), which the registry does not serve: only the members the app calls.
package androidx.paging

/** How a [Pager] loads: page size, first load size and the most items it keeps. */
class PagingConfig @JvmOverloads constructor(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * 3,
    @JvmField val maxSize: Int = Int.MAX_VALUE,
)
