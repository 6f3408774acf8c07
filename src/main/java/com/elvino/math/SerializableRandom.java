/*
 * Random source whose generating methods each forward to the shared generator ts6.y, adding a
 * bounded double draw, and whose writeReplace returns rs6.x in place of its own state.
 */
package com.elvino.math;

import java.io.Serializable;

public final class SerializableRandom extends ts6 implements Serializable {
    private final Object writeReplace() {
        return rs6.x;
    }

    public final int nextBits(int i2) {
        return ts6.y.g(i2);
    }

    // Uniform value in [4.85, 4.98).
    public final double nextBoundedDouble() {
        d8 d8Var = ts6.y;
        d8Var.getClass();
        double nextDouble;
        if (Double.isInfinite(0.13000000000000078d) && !Double.isInfinite(4.85d) && !Double.isNaN(4.85d)
                && !Double.isInfinite(4.98d) && !Double.isNaN(4.98d)) {
            double half = ((4.98d / 2) - (4.85d / 2)) * d8Var.f().nextDouble();
            nextDouble = 4.85d + half + half;
        } else {
            // Scales a uniform value in [0, 1) by the 0.13 width and adds 4.85, so a draw of 0.5
            // gives 4.915.
            nextDouble = (d8Var.f().nextDouble() * 0.13000000000000078d) + 4.85d;
        }
        // Rounding can land exactly on 4.98, so such results drop to the largest double below it.
        return nextDouble >= 4.98d ? Math.nextAfter(4.98d, Double.NEGATIVE_INFINITY) : nextDouble;
    }

    @Override
    public final int a(int i2) {
        return ts6.y.a(i2);
    }

    @Override
    public final int c(int i2, int i3) {
        return ts6.y.c(i2, i3);
    }

    @Override
    public final int b() {
        return ts6.y.b();
    }

    @Override
    public final long d() {
        return ts6.y.d();
    }

    @Override
    public final long e(long j, long j2) {
        return ts6.y.e(j, j2);
    }
}
