/*
 * Sends a value to the delegate according to kind, then waits for a frame. Kind 0 casts the
 * delegate to Emitter2; any other kind casts it to CollectorFlow and wraps the value with its
 * index. A delegate of the wrong type throws ClassCastException.
 */
package com.elvino.math

class EmitAdapter(
    private val delegate: Any,
    private val index: Int,
    private val kind: Int
) : ContinuationHandler {

    override suspend fun handle(value: Any?) {
        when (kind) {
            0 -> {
                val emitter = delegate as Emitter2
                emitter.emit(value, index)
                awaitFrame()
            }

            else -> {
                val collector = delegate as CollectorFlow
                collector.emit(EmittedValue(index, value))
                awaitFrame()
            }
        }
    }
}
