/*
 * A one-argument function that ignores its argument and returns Unit; it holds no state, so the
 * shared instance can be reused.
 */
package com.elvino.math;

import kotlin.Unit;

public final class IgnoreResultLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IgnoreResultLambda instance = new IgnoreResultLambda();

    public IgnoreResultLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
