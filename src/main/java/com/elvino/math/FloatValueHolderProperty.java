/*
 * Exposes a DecaySpec's value field as a named float property. getValue and setValue ignore the
 * object passed in and always read or write that single field.
 */
package com.elvino.math;

public final class FloatValueHolderProperty extends FloatPropertyBase {

    public final DecaySpec holder;

    public FloatValueHolderProperty(DecaySpec decaySpec) {
        super("FloatValueHolder");
        this.holder = decaySpec;
    }

    @Override
    public final float getValue(Object obj) {
        return this.holder.value;
    }

    @Override
    public final void setValue(Object obj, float value) {
        this.holder.value = value;
    }
}
