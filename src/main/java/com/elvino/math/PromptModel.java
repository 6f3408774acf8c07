/*
 * Wraps a non-null string as a Section whose getValue returns it. Every instance reports the same
 * static DEFAULT_CONFIG, which the static block builds once, together with DEFAULT_SIZE, when the
 * class is first initialized.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;

public final class PromptModel extends Section {
    public static final Version2 DEFAULT_SIZE;
    public static final PairKey DEFAULT_CONFIG;
    public final String value;


    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final PairKey getConfig() {
        return DEFAULT_CONFIG;
    }

    public PromptModel(String value) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    static {
        DEFAULT_SIZE = new Version2(24, 0);
        DEFAULT_CONFIG = new PairKey(VersionCode.V_1, null, SolverStrategy.OPTIMAL);
    }
}
