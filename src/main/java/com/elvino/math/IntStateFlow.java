/*
 * Integer state held in a buffered shared flow that replays one value: getValue reads the newest
 * slot and addValue emits that value plus a delta.
 */
package com.elvino.math;

public final class IntStateFlow extends BufferedSharedFlow implements ValueSource {

    public IntStateFlow(int initialValue) {
        super(1, Integer.MAX_VALUE, OverflowPolicy.DROP_OLDEST);
        emitValue(initialValue);
    }

    // Reads the most recently replayed slot of the ring buffer.
    @Override
    public final Object getValue() {
        int intValue;
        synchronized (this) {
            Object[] slots = this.buffer;
            Checks.checkNotNull(slots);
            // The expression reduces to head + bufferSize - 1, the newest slot; masking with
            // length - 1 wraps it, e.g. head 4, size 2, length 8 gives slot 5.
            int index = (int) (this.replayIndex + (int) (getHead() + this.bufferSize - this.replayIndex) - 1L);
            intValue = ((Number) slots[index & (slots.length - 1)]).intValue();
        }
        return Integer.valueOf(intValue);
    }

    public final void addValue(int value) {
        synchronized (this) {
            Object[] slots = this.buffer;
            Checks.checkNotNull(slots);
            int index = (int) (this.replayIndex + (int) (getHead() + this.bufferSize - this.replayIndex) - 1L);
            // Read and emit happen under one lock, so e.g. a current 3 plus 2 emits 5 without
            // another addValue interleaving.
            emitValue(((Number) slots[index & (slots.length - 1)]).intValue() + value);
        }
    }
}
