/*
 * Keeps a long value in snapshot-aware records. Reads go through SharedState.readable for the
 * active snapshot, and writes select an overwritable record under SharedState.lock and then notify
 * the write outside that lock. The boxed getValue and setValue forward to the long accessors, and
 * merge resolves conflicting writes only when both sides hold the same number.
 */
package com.elvino.math;

import kotlin.Unit;

/** A long state whose value is kept in a chain of {@link LongStateRecord}s. */
public abstract class MutableLongStateImpl implements StateMerger, MutableValue, LongValueState, PolicyHolder {
    public LongStateRecord firstStateRecord;

    @Override
    public final StateRecord getState() {
        return this.firstStateRecord;
    }

    @Override
    public final MutationPolicy getPolicy() {
        MutationPolicy policy = StructuralPolicy.INSTANCE;
        return policy;
    }

    @Override
    public final StateRecord merge(final StateRecord previous, final StateRecord current, final StateRecord applied) {
        // Current 5 and applied 5 yield current; 5 and 7 yield null.
        if (((LongStateRecord) current).value == ((LongStateRecord) applied).value) {
            return current;
        }
        return null;
    }

    @Override
    public final void setState(final StateRecord value) {
        this.firstStateRecord = (LongStateRecord) value;
    }

    public MutableLongStateImpl(final long j) {
        super();
        this.firstStateRecord = new LongStateRecord(j);
    }

    public final long getLongValue() {
        return ((LongStateRecord) SharedState.readable(this.firstStateRecord, this)).value;
    }

    public final void setLongValue(final long value) {
        final LongStateRecord firstStateRecord = (LongStateRecord) SharedState.current(this.firstStateRecord);
        // An equal value writes nothing and sends no notification.
        if (firstStateRecord.value != value) {
            final LongStateRecord firstStateRecord2 = this.firstStateRecord;
            SnapshotHandle snapshot;
            // The record is chosen and written inside the lock; the notification is sent after the
            // lock is released.
            synchronized (SharedState.lock) {
                snapshot = SharedState.currentSnapshot();
                ((LongStateRecord) SharedState.overwritableRecord(firstStateRecord2, this, snapshot, firstStateRecord)).value = value;
                Unit unit = Unit.INSTANCE;
            }
            SharedState.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final Object getValue() {
        return getLongValue();
    }

    @Override
    public final void setValue(final Object value) {
        // Any Number is accepted and narrowed to long, so 3.9 becomes 3; a non-Number throws
        // ClassCastException.
        setLongValue(((Number) value).longValue());
    }

    @Override
    public String toString() {
        return "MutableLongState(value=" + ((LongStateRecord) SharedState.current(this.firstStateRecord)).value + ")@" + this.hashCode();
    }
}
