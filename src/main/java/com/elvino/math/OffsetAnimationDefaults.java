/*
 * Holds shared constants: an unspecified FloatPair of two NaNs, a Converter built from the
 * TO_VECTOR and FROM_VECTOR lambdas, a threshold packing 0.01 twice, and a spec wrapping that
 * threshold.
 */
package com.elvino.math;

public abstract class OffsetAnimationDefaults {
    public static final FloatPair UNSPECIFIED = new FloatPair(Float.NaN, Float.NaN);
    public static final Converter CONVERTER;
    public static final long THRESHOLD;
    public static final ThresholdSpec SPEC;

    static {
        SemanticsLambda toVector = SemanticsLambda.TO_VECTOR;
        SemanticsLambda fromVector = SemanticsLambda.FROM_VECTOR;
        Converter defaultConverter = Converters.DEFAULT;
        CONVERTER = new Converter(toVector, fromVector);
        THRESHOLD = DelayHelper.pack(0.01f, 0.01f);
        SPEC = new ThresholdSpec(new DelayedValue(THRESHOLD));
    }
}
