/*
 * Wraps one ArrayTypeName, and equality, hash and string form all come from that field; equals
 * accepts only other NormalClassValue instances.
 */
package com.elvino.math;

public final class NormalClassValue extends ClassReferenceValue {

    public final ArrayTypeName value;

    public NormalClassValue(ArrayTypeName value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NormalClassValue)) {
            return false;
        }
        NormalClassValue normalClassValue = (NormalClassValue) obj;
        if (ls8.u(this.value, normalClassValue.value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text like NormalClass(value=...) using the value's own toString.
        return "NormalClass(value=" + this.value + ")";
    }
}
