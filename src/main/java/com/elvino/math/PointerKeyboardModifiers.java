/*
 * Immutable wrapper around one packed int. Equality, hash code and string form depend only on
 * packedValue, so two instances holding the same int are equal and hash alike.
 */
package com.elvino.math;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object none) {
        if (!(none instanceof PointerKeyboardModifiers)) {
            return false;
        }
        if (packedValue != ((PointerKeyboardModifiers) none).packedValue) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return "PointerKeyboardModifiers(packedValue=" + packedValue + ')';
    }
}
