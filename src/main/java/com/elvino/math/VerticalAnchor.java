/*
 * A value type naming a vertical anchor by id, index and layout reference, with equality, hashing
 * and a text form over all three fields.
 */
package com.elvino.math;

public final class VerticalAnchor {

    public final Object id;

    public final int index;

    public final LayoutReference reference;

    public VerticalAnchor(Object id, int index, LayoutReference reference) {
        this.id = id;
        this.index = index;
        this.reference = reference;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VerticalAnchor vertical)) {
            return false;
        }
        // areEqual treats two nulls as equal, so equals accepts null id or reference values.
        return Intrinsics.areEqual(this.id, vertical.id) && this.index == vertical.index && Intrinsics.areEqual(this.reference, vertical.reference);
    }

    @Override
    public final int hashCode() {
        // Hashing dereferences id and reference directly, so both must be non-null here or
        // NullPointerException is thrown.
        return (((this.id.hashCode() * 31) + this.index) * 31) + this.reference.hashCode();
    }

    /**
     * Produces text in the form VerticalAnchor(id=a, index=2, reference=...), with each field's
     * own toString.
     */
    @Override
    public final String toString() {
        return "VerticalAnchor(id=" + this.id + ", index=" + this.index + ", reference=" + this.reference + ')';
    }
}
