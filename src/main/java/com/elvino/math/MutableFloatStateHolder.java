/*
 * Snapshot-aware holder for one float. Reads go through SharedState.readRecord. Writes skip
 * unchanged values; otherwise, under SharedState.lock, they get a writable record for the current
 * snapshot and store the value, then report the write after the lock is released. When a conflict
 * is merged, current is kept if its value equals the applied one, and null is returned otherwise.
 * The boxed getValue and setValue route through the float accessors.
 */
package com.elvino.math;

import android.os.Build;

import kotlin.Unit;

public abstract class MutableFloatStateHolder implements StateMerger, MutableStateMarker, FloatStateMarker {

    public FloatStateRecord record;

    public MutableFloatStateHolder(float f) {
        this.record = new FloatStateRecord(f);
    }

    @Override
    public final StateRecord getState() {
        return this.record;
    }

    @Override
    public final MutationPolicy getPolicy() {
        return DefaultMutationPolicy.INSTANCE;
    }

    public final float getFloatValue() {
        return ((FloatStateRecord) SharedState.readRecord(this.record, this)).value;
    }

    public final void setFloatValue(float f) {
        FloatStateRecord floatStateRecord = (FloatStateRecord) SharedState.currentRecord(this.record);
        float current = floatStateRecord.value;
        // Below API 23 NaN is checked explicitly and always counts as a change
        boolean changed = Build.VERSION.SDK_INT >= 23
                ? current != f
                : FloatCompat.isNaN(current) || FloatCompat.isNaN(f) || current != f;
        // An unchanged value returns early, so no writable record is made and no write is
        // reported. For example, setting 0.5 when the value is already 0.5 does nothing.
        if (!changed) {
            return;
        }
        FloatStateRecord floatStateRecord2 = this.record;
        SnapshotHandle snapshotHandle;
        synchronized (SharedState.lock) {
            snapshotHandle = SharedState.currentSnapshot();
            ((FloatStateRecord) SharedState.writableRecord(floatStateRecord2, this, snapshotHandle, floatStateRecord)).value = f;
            Unit unit = Unit.INSTANCE;
        }
        // The write is reported outside the synchronized block, so observers run without holding
        // SharedState.lock.
        SharedState.notifyWrite(snapshotHandle, this);
    }

    @Override
    public final void setState(StateRecord stateRecord) {
        this.record = (FloatStateRecord) stateRecord;
    }

    @Override
    public final Object getValue() {
        return Float.valueOf(getFloatValue());
    }

    @Override
    public final StateRecord merge(StateRecord previous, StateRecord current, StateRecord applied) {
        float currentValue = ((FloatStateRecord) current).value;
        float appliedValue = ((FloatStateRecord) applied).value;
        // Java float == is false whenever either side is NaN, so a NaN on either side returns
        // null. For example, 1.5 and 1.5 keep current, while 1.5 and 2.0 give null.
        if (Build.VERSION.SDK_INT >= 23 ? currentValue == appliedValue : !FloatCompat.isNaN(currentValue) && !FloatCompat.isNaN(appliedValue) && currentValue == appliedValue) {
            return current;
        }
        return null;
    }

    @Override
    public final void setValue(Object obj) {
        setFloatValue(((Number) obj).floatValue());
    }

    @Override
    public final String toString() {
        FloatStateRecord floatStateRecord = (FloatStateRecord) SharedState.currentRecord(this.record);
        StringBuilder sb = new StringBuilder("MutableFloatState(value=");
        sb.append(floatStateRecord.value);
        sb.append(")@");
        sb.append(hashCode());
        return sb.toString();
    }
}
