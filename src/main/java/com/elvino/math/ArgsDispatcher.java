/*
 * Adapts an untyped five-argument call onto one of two delegates chosen by kind. invoke unpacks
 * and casts its arguments and passes them to applyTo. applyTo calls ArrangementDelegate.b when
 * kind is 0 and NestedScrollDelegate.c for any other kind. The delegate must be of the class that
 * matches kind, or the cast in applyTo throws ClassCastException.
 */
package com.elvino.math;

import java.io.Serializable;

import kotlin.Unit;

public final class ArgsDispatcher extends LambdaBase implements FiveArgFunction {
    public final int kind;
    public final Object delegate;

    public ArgsDispatcher(Object delegate, int kind) {
        super(5);
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Argument order differs per delegate: kind 0 passes densityScope before the int and drops
     * scrollPosition, while other kinds receive all five values.
     */
    public final void applyTo(int i, DensityScope densityScope, ScrollPosition scrollPosition, int[] iArr, int[] iArr2) {
        switch (this.kind) {
            case 0:
                ((ArrangementDelegate) this.delegate).b(densityScope, i, iArr, iArr2);
                return;
            default:
                ((NestedScrollDelegate) this.delegate).c(i, densityScope, scrollPosition, iArr, iArr2);
                return;
        }
    }

    /**
     * The first argument must be a Number whose int value is used, and the second and fifth must
     * be int arrays; every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable) {
        switch (this.kind) {
            case 0:
                int intValue = ((Number) obj).intValue();
                int[] dx = (int[]) obj2;
                ScrollPosition gestureScrollType = (ScrollPosition) obj3;
                applyTo(intValue, (DensityScope) obj4, gestureScrollType, dx, (int[]) serializable);
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Number) obj).intValue();
                int[] dx2 = (int[]) obj2;
                ScrollPosition gestureScrollType2 = (ScrollPosition) obj3;
                applyTo(intValue2, (DensityScope) obj4, gestureScrollType2, dx2, (int[]) serializable);
                return Unit.INSTANCE;
        }
    }
}
