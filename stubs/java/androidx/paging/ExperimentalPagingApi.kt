// Compile-time stand-in for androidx.paging (Paging 3), which the registry does not serve: only the members the app calls.
package androidx.paging

/** Marks the paging API that the library itself flags as experimental (RemoteMediator). */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class ExperimentalPagingApi
