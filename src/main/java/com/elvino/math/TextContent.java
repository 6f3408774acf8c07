/*
 * Section holding a non-null text value: a returns that text, and b returns defaultConfig, one
 * PairKey created once and shared by all instances.
 */
package com.elvino.math;

public final class TextContent extends Section {
    public static final TextContentCompanion COMPANION = new TextContentCompanion(13, 0);

    public static final PairKey defaultConfig = new PairKey(VersionCode.V_1, null, SolverStrategy.OPTIMAL);

    public final String value;

    public TextContent(String value) {
        super();
        ls8.F(value, "value");
        this.value = value;
    }

    @Override
    public final String a() {
        return this.value;
    }

    @Override
    public final PairKey b() {
        return defaultConfig;
    }
}
