/*
 * Section that carries one non-null string and returns it as its value string. Every instance
 * reports the same shared DEFAULT_OPTIONS.
 */
package com.elvino.math;

public final class StringValueOption extends Section {
    public static final Version2 DEFAULT_VERSION = new Version2(14, 0);
    public static final PairKey DEFAULT_OPTIONS = new PairKey(VersionCode.V_2, null, SolverStrategy.OPTIMAL);
    public final String value;

    public StringValueOption(String str) {
        super();
        Checks.checkNotNullParameter(str, "value");
        this.value = str;
    }

    @Override
    public final String getValueString() {
        return this.value;
    }

    @Override
    public final PairKey getOptions() {
        return DEFAULT_OPTIONS;
    }
}
