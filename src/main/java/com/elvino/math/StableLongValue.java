/*
 * Section holding a fixed long, shown as its decimal text. Its version key is one shared constant
 * built from V_1 and the STABLE strategy.
 */
package com.elvino.math;

public final class StableLongValue extends Section {
    public static final Version2 VERSION = new Version2(26, 0);
    public static final PairKey KEY = new PairKey(VersionCode.V_1, null, SolverStrategy.STABLE);
    public final long value;

    public StableLongValue(long j) {
        this.value = j;
    }

    @Override
    public final String getText() {
        // String.valueOf gives plain decimal text, so -7 becomes "-7".
        return String.valueOf(this.value);
    }

    @Override
    public final PairKey getVersion() {
        return KEY;
    }
}
