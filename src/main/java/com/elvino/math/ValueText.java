/*
 * Section that stores one string value and returns the same shared SPEC from every instance.
 */
package com.elvino.math;

public final class ValueText extends Section {

    public static final IntPair DIMENSION = new IntPair(15, 0);

    public static final PairKey SPEC = new PairKey(VersionCode.V_1, null, SolverStrategy.OPTIMAL);
    public final String value;

    public ValueText(String str) {
        super();
        ls8.F(str, "value");
        this.value = str;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final PairKey getSpec() {
        return SPEC;
    }
}
