/*
 * Stateless zero-argument Kotlin function whose invoke always returns Unit; callers can share
 * INSTANCE.
 */
package com.elvino.math;

import kotlin.Unit;

public final class UnitFunction0 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final UnitFunction0 INSTANCE = new UnitFunction0();

    public UnitFunction0() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
