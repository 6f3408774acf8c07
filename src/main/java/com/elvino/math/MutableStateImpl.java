/*
 * Snapshot-backed mutable state that keeps its value in a StateRecord and delegates record lookup
 * and writes to SharedState under the supplied StateEqualityPolicy. The policy's b decides whether
 * a new value counts as unchanged, which affects both setValue and merge.
 */
package com.elvino.math;

public abstract class MutableStateImpl implements StateMerger, FloatStateMarker {
    public StateRecord stateRecord;
    public final StateEqualityPolicy policy;

    public MutableStateImpl(Object initialValue, StateEqualityPolicy policy) {
        this.policy = policy;
        this.stateRecord = new StateRecord(initialValue);
    }

    @Override
    public final StateRecordBase getState() {
        return this.stateRecord;
    }

    @Override
    public final StateEqualityPolicy getPolicy() {
        return this.policy;
    }

    @Override
    public final void setState(StateRecordBase value) {
        this.stateRecord = (StateRecord)value;
    }

    @Override
    public final Object getValue() {
        // The value comes from the record that SharedState.s returns for this object, not directly
        // from the stateRecord field.
        StateRecord record = (StateRecord)SharedState.s(this.stateRecord, this);
        return record.c;
    }

    @Override
    public final StateRecordBase merge(StateRecordBase previous, StateRecordBase current, StateRecordBase applied) {
        Object currentValue = ((StateRecord)current).c;
        Object appliedValue = ((StateRecord)applied).c;
        StateEqualityPolicy policy = this.policy;
        if (!policy.b(currentValue, appliedValue)) {
            policy.a();
            current = null;
        }

        return current;
    }

    @Override
    public final void setValue(Object value) {
        // A value that policy.b treats as unchanged from the current one causes no write at all.
        StateRecord current = (StateRecord)SharedState.h(this.stateRecord);
        if (!this.policy.b(current.c, value)) {
            StateRecord record = this.stateRecord;
            SnapshotHandle snapshot;
            // Under the SharedState.b lock, the value goes into the record that SharedState.n
            // returns for this object and snapshot.
            synchronized(SharedState.b) {
                snapshot = SharedState.i();
                StateRecord writable = (StateRecord)SharedState.n(record, this, snapshot, current);
                writable.c = value;
            }

            // SharedState.m runs after the lock is released, with the same snapshot that the write
            // used.
            SharedState.m(snapshot, this);
        }
    }

    @Override
    public final String toString() {
        return "MutableState(value=" + ((StateRecord)SharedState.h(this.stateRecord)).c + ")@" + this.hashCode();
    }
}
