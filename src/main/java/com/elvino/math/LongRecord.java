/*
 * A RecordBase holding one mutable long value.
 */
package com.elvino.math;

public final class LongRecord extends RecordBase {
    public long value;

    public LongRecord(long value) {
        this.value = value;
    }
}
