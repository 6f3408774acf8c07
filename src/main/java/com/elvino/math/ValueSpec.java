/*
 * Section holding one string value. Every instance returns the same static PairKey from
 * getOptions, so the options never differ between values.
 */
package com.elvino.math;

public final class ValueSpec extends Section {
    public final String value;
    public static final SharedCompanion currentMessageOffset = new SharedCompanion(29, 0);
    public static final PairKey currentTouchSlop = new PairKey(VersionCode.V_2, null, OptimizationLevel.OPTIMAL);

    public ValueSpec(String str) {
        Intrinsics.F(str, "value");
        this.value = str;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final PairKey getOptions() {
        return currentTouchSlop;
    }
}
