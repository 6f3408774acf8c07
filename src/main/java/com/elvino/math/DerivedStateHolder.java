/*
 * Keeps a StateSetter in step with the owner's current state record, refreshed on every read.
 * getValue first runs update on the owner's current record, then returns what the setter holds.
 */
package com.elvino.math;

public final class DerivedStateHolder implements AnimatedColor {
    public final StateScope owner;
    public final StateSetter state;
    public Function1 keySelector;
    public Function1 valueSelector;

    public DerivedStateHolder(StateScope stateScope, StateSetter stateSetter, Function1 function1, Function1 function12) {
        this.owner = stateScope;
        this.state = stateSetter;
        this.keySelector = function1;
        this.valueSelector = function12;
    }

    /**
     * valueSelector maps a record value, and keySelector maps the whole record to the StateWriter.
     * When the owner's holder reports a change, the previous value is mapped as well and passed
     * alongside the new one.
     */
    public final void update(StateRecord stateRecord) {
        Object current = stateRecord.current();
        Object value = this.valueSelector.invoke(current);
        boolean changed = this.owner.holder.hasChanged();
        StateSetter stateSetter = this.state;
        if (changed) {
            stateSetter.updateWithPrevious(this.valueSelector.invoke(stateRecord.previous()), value, (StateWriter) this.keySelector.invoke(stateRecord));
        } else {
            stateSetter.updateValue(value, (StateWriter) this.keySelector.invoke(stateRecord));
        }
    }

    @Override
    public final Object getValue() {
        update(this.owner.holder.currentRecord());
        return this.state.getValue();
    }
}
