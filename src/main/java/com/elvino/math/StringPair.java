/*
 * Pair of strings cast from the y and A fields of an rj9; a non-String value there throws
 * ClassCastException.
 */
package com.elvino.math;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(rj9 source) {
        this.first = (String) source.y;
        this.second = (String) source.A;
    }

    public final String getSecond() {
        return this.second;
    }
}
