/*
 * Represents the not-enough-coins outcome as one shared instance. equals treats any
 * NotEnoughCoinsError as equal, hashCode is a fixed constant that agrees with that, and toString
 * gives NotEnoughCoins.
 */
package com.elvino.math;

public final class NotEnoughCoinsError implements EmptyMarker8 {
    public static final NotEnoughCoinsError INSTANCE = new NotEnoughCoinsError();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotEnoughCoinsError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1246744594;
    }

    @Override
    public final String toString() {
        return "NotEnoughCoins";
    }
}
