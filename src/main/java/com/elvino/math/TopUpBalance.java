/*
 * Stateless singleton balance action. Any TopUpBalance equals any other and all share one constant
 * hash, so instances compare as a single value.
 */
package com.elvino.math;

public final class TopUpBalance implements BalanceAction {
    public static final TopUpBalance INSTANCE = new TopUpBalance();

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TopUpBalance)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return 570677513;
    }

    public String toString() {
        return "TopUpBalance";
    }
}
