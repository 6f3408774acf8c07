// Compile-time stand-in for androidx.paging (Paging 3), which the registry does not serve: only the members the app calls.
package androidx.paging

/** Why a page is loaded: the first page again, the one before the loaded pages, or the one after. */
enum class LoadType {
    REFRESH,
    PREPEND,
    APPEND,
}
