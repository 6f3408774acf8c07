/*
 * A mutable int box starting at 0. Its toString shows the value and the identity hash in hex; for
 * example, value 5 with hash 255 gives "IntRef(element = 5)@ff".
 */
package com.elvino.math;

public final class IntHolder {
    public int value = 0;

    @Override
    public final String toString() {
        int element = this.value;
        StringBuilder sb = new StringBuilder("IntRef(element = ");
        sb.append(element);
        sb.append(")@");
        int hashCode = hashCode();
        v1.q(16);
        // Radix 16 gives lowercase hex digits with no prefix, and a negative hashCode keeps its
        // leading minus sign.
        String num = Integer.toString(hashCode, 16);
        ls8.C(num, "toString(this, checkRadix(radix))");
        sb.append(num);
        return sb.toString();
    }
}
