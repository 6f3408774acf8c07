/*
 * A snapshot state record holding one Float. assign copies another record's value, and create
 * builds a new record from it.
 */
package com.elvino.math

import androidx.compose.runtime.snapshots.StateRecord

class FloatStateRecord(var value: Float) : StateRecord() {
    override fun assign(value: StateRecord) {
        this.value = (value as FloatStateRecord).value
    }

    override fun create(): StateRecord {
        return FloatStateRecord(value)
    }
}
