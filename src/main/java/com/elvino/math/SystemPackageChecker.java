/*
 * A predicate on a tl0. It is true only when sg4.A(it) holds, the name is in a18.f, and b02.b(it,
 * ih0.x) yields a value whose DelayHelper.i string is non-null.
 */
package com.elvino.math;

public final class SystemPackageChecker extends LambdaBase implements a93 {
    public static final SystemPackageChecker INSTANCE = new SystemPackageChecker();

    public SystemPackageChecker() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        tl0 it = (tl0) obj;
        ls8.F(it, "it");
        boolean z = false;
        if (sg4.A(it)) {
            int m = jh0.m;
            ClassDescriptorRef name = it.getName();
            if (a18.f.contains(name)) {
                tl0 b = b02.b(it, ih0.x);
                String i = b != null ? DelayHelper.i(b) : null;
                // ordinal is 0 only when b or i is null; otherwise it is 1, 3 or 2, so the exact
                // value never changes the result.
                int ordinal = b != null && i != null ? a18.c.contains(i) ? 1 : ((z08) j75.r1(i, a18.e)) == z08.NULL ? 3 : 2 : 0;
                if (ordinal != 0) {
                    z = true;
                }
            }
        }
        return Boolean.valueOf(z);
    }
}
