/*
 * Section subclass holding one string value; every instance returns the same static KEY, and
 * VERSION is a shared constant built once.
 */
package com.elvino.math;

public final class TextContent2 extends Section {

    public final String value;
    public static final Version2 VERSION = new Version2(10, 0);
    public static final PairKey KEY = new PairKey(VersionCode.V_1, null, SolverStrategy.STABLE);

    public TextContent2(String str) {
        super();
        ls8.F(str, "value");
        this.value = str;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final PairKey getKey() {
        return KEY;
    }
}
