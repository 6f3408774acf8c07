/*
 * Immutable set of exactly one non-null element that answers size, contains, hashCode and toString
 * straight from that element.
 */
package com.elvino.math;

public final class SingletonImmutableSet extends ImmutableSetBase {
    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        // A null element throws NullPointerException here, so later calls on the element need no
        // null check.
        obj.getClass();
        this.element = obj;
    }

    @Override
    public final xr3 a() {
        return new rs7(this.element);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final int f(Object[] objArr) {
        objArr[0] = this.element;
        return 1;
    }

    @Override
    public final int hashCode() {
        // A set's hash is the sum of its element hashes, which for one element is that element's
        // own hash.
        return this.element.hashCode();
    }

    @Override
    public final ey8 l_2() {
        return new p34(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String obj = this.element.toString();
        StringBuilder sb = new StringBuilder(String.valueOf(obj).length() + 2);
        sb.append('[');
        sb.append(obj);
        sb.append(']');
        return sb.toString();
    }
}
