/*
 * A one-argument function whose behaviour is picked by caseId. Case 0 builds a new snapshot state
 * from a chat state holder after passing its value through the payload's transform. Every other
 * case tests whether the argument is in the payload's keyed store.
 */
package com.elvino.math

class SnapshotStateSaver(
    val payload: Any?,
    val caseId: Int,
) : LambdaBase(1),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (caseId) {
            0 -> {
                val state = p1 as ChatStateHolder
                require(state is FloatStateMarker)
                val value = state.value

                val newValue =
                    if (value != null) {
                        @Suppress("UNCHECKED_CAST")
                        val p = payload as CallbackPair<Any?>
                        p.transformValue(value)
                    } else {
                        null
                    }
                // The new state keeps the original state's mutation policy. A null value skips the
                // transform and is stored as null.
                val policy = state.mutationPolicy()

                CursorColumns.createSnapshotState(newValue, policy)
            }
            else -> {
                val keyed = (payload as KeyedHolder).keyedStore
                // When there is no store, every argument counts as contained.
                if (keyed != null) keyed.contains(p1) else true
            }
        }
}
