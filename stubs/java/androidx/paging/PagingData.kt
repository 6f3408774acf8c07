// Compile-time stand-in for androidx.paging (Paging 3), which the registry does not serve: only the members the app calls.
package androidx.paging

/** One snapshot of the loaded items (the stand-in holds them as a plain list). */
class PagingData<T : Any> internal constructor(val items: List<T>) {

    fun <R : Any> map(transform: suspend (T) -> R): PagingData<R> =
        PagingData(kotlinx.coroutines.runBlocking { items.map { transform(it) } })

    fun filter(predicate: suspend (T) -> Boolean): PagingData<T> =
        PagingData(kotlinx.coroutines.runBlocking { items.filter { predicate(it) } })

    companion object {
        @JvmStatic
        fun <T : Any> from(data: List<T>): PagingData<T> = PagingData(data.toList())

        @JvmStatic
        fun <T : Any> empty(): PagingData<T> = PagingData(emptyList())
    }
}
