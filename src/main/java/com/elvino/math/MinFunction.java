/*
 * A Kotlin function reference to Math.min(int, int). invoke unboxes both Numbers through intValue,
 * truncating any fraction, and returns the boxed minimum.
 */
package com.elvino.math;

public final class MinFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {

    public static final MinFunction INSTANCE = new MinFunction();

    public MinFunction() {
        super(2, Math.class, "min", "min(II)I", 1);
    }

    @Override
    public final Object invoke(Object left, Object right) {
        return Integer.valueOf(Math.min(((Number) left).intValue(), ((Number) right).intValue()));
    }
}
