/*
 * Successful image state pairing a painter with a result; a returns the painter, and equality,
 * hash and string form cover both fields.
 */
package com.elvino.math;

public final class SuccessImageState extends j00 {

    public final q76 painter;
    public final r78 result;

    public SuccessImageState(q76 painter, r78 result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public final q76 a() {
        return this.painter;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessImageState)) {
            return false;
        }
        SuccessImageState successImageState = (SuccessImageState) obj;
        if (!ls8.u(this.painter, successImageState.painter)) {
            return false;
        }
        if (!ls8.u(this.result, successImageState.result)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Both fields must be non-null; e.g. painter hash 2 and result hash 5 give 2*31+5 = 67.
        return this.result.hashCode() + (this.painter.hashCode() * 31);
    }

    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ')';
    }
}
