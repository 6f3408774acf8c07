package com.elvino.math

/**
 * Forwards each value to [next]; [kind] selects whether it is mapped, flat-mapped,
 * or passed on unchanged after [transform] has been invoked with it.
 */
class TransformingCollector(
    private val next: ContinuationHandler,
    private val transform: SuspendFunction2,
    private val kind: Int,
) : ContinuationHandler {
    override suspend fun handle(value: Any?) {
        when (kind) {
            // Kinds 0 and 1 need TransformStep values; any other value fails the cast.
            0 -> next.handle((value as TransformStep).mapWith(transform))
            1 -> next.handle((value as TransformStep).flatMapWith(transform))
            else -> {
                // The transform result is discarded; it runs before next sees the value.
                transform.invoke(value)
                next.handle(value)
            }
        }
    }
}
