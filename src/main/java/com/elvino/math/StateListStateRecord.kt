/*
 * Snapshot record for a list state. assign copies the collection reference and both counters under
 * SnapshotLock, so they change together.
 */
package com.elvino.math

/**
 * A [StateRecord] that holds the list's current values.
 */
internal class StateListStateRecord<T>(
    @JvmField var values: TypedCollection<T>
) : StateRecord() {

    @JvmField var structuralVersion: Int = 0
    @JvmField var revision: Int = 0

    override fun assign(value: StateRecord) {
        synchronized(SnapshotLock) {
            @Suppress("UNCHECKED_CAST")
            values = (value as StateListStateRecord<T>).values
            structuralVersion = value.structuralVersion
            revision = value.revision
        }
    }

    /**
     * The new record shares the same values, while structuralVersion and revision start again at
     * 0.
     */
    override fun create(): StateRecord = StateListStateRecord(
        values
    )
}
