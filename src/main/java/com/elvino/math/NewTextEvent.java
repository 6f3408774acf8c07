/*
 * Chat action carrying one field input, with equality, hash and string form all based on that
 * input alone.
 */
package com.elvino.math;

import com.elvino.math.ui.compose_common.FieldState;

public final class NewTextEvent implements ChatAction {
    public final FieldState.FieldInput fieldInput;

    public NewTextEvent(FieldState.FieldInput fieldInput) {
        // Throws at construction if fieldInput is null, so equals and hashCode can use it without
        // null checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fieldInput, "fieldInput");
        this.fieldInput = fieldInput;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NewTextEvent)) return false;
        NewTextEvent newTextEvent = (NewTextEvent) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(fieldInput, newTextEvent.fieldInput)) return false;
        return true;
    }

    public final int hashCode() {
        return fieldInput.hashCode();
    }

    public final String toString() {
        // Prints NewText, not the class name.
        return "NewText(fieldInput=" + fieldInput + ")";
    }
}
