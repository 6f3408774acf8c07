/*
 * Value object for a tip action tied to an index: two TapTips are equal exactly when their indexes
 * match, and the index is the hash code, so TapTip(3) hashes to 3 and prints as TapTip(index=3).
 */
package com.elvino.math;

public final class TapTip implements TipAction {
    public final int index;

    public TapTip(int index) {
        this.index = index;
    }

    @Override
    public final String toString() {
        return new StringBuilder("TapTip(index=").append(this.index).append(")").toString();
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TapTip)) {
            return false;

        }
        final TapTip tip = (TapTip) other;

        return this.index == tip.index;
    }

    @Override
    public final int hashCode() {
        return this.index;
    }


}
