/*
 * Already-completed future that returns its stored result from get without blocking. It has a
 * shared EMPTY instance whose result is null.
 */
package com.elvino.math;

public final class SuccessFuture extends ImmediateFuture {
    public static final SuccessFuture EMPTY = new SuccessFuture(null);
    public final Object result;

    public SuccessFuture(Object obj) {
        this.result = obj;
    }

    @Override
    public final Object get() {
        return this.result;
    }

    @Override
    public final String toString() {
        // For example, result 5 appends "[status=SUCCESS, result=[5]]" after the parent's text.
        return super.toString() + "[status=SUCCESS, result=[" + this.result + "]]";
    }
}
