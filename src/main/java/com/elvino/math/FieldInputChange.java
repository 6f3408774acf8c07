/*
 * Immutable wrapper that holds one non-null FieldState.FieldInput as a SecondaryMarker. Two
 * instances are equal exactly when their inputs are equal, and the hash code is the input's, so it
 * acts as a value object in sets and maps.
 */
package com.elvino.math;

import com.elvino.math.ui.compose_common.FieldState;

public final class FieldInputChange implements SecondaryMarker {

    public final FieldState.FieldInput input;

    public FieldInputChange(FieldState.FieldInput fieldInput) {
        // Rejects a null input up front, which lets equals and hashCode use the field without null
        // checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fieldInput, "input");
        this.input = fieldInput;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldInputChange)) {
            return false;
        }
        FieldInputChange fieldInputChange = (FieldInputChange) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.input, fieldInputChange.input);
    }

    @Override
    public int hashCode() {
        return this.input.hashCode();
    }

    @Override
    public String toString() {
        return "ChangeInput(input=" + this.input + ')';
    }
}
