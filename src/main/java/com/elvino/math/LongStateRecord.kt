/*
 * Holds a Long as a Compose snapshot record: create copies the current value, and assign takes
 * another record's value.
 */
package com.elvino.math

import androidx.compose.runtime.snapshots.StateRecord

class LongStateRecord(var value: Long) : StateRecord() {
    override fun assign(value: StateRecord) {
        this.value = (value as LongStateRecord).value
    }

    override fun create(): StateRecord = LongStateRecord(value)
}
