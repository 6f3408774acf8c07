/*
 * Supplies two composable defaults from the color t81.b: a returns that color, and b returns c77.b
 * or c77.c depending on whether androidx.compose.ui.graphics.a.n of it exceeds 0.5.
 */
package com.elvino.math;

public final class ThemeDefaults3 implements b77 {
    public static final ThemeDefaults3 INSTANCE = new ThemeDefaults3();

    @Override
    public final long a(qd1 composer) {
        xd1 composerImpl = (xd1) composer;
        composerImpl.S(2042140174);
        long j = t81.b;
        androidx.compose.ui.graphics.a.n(j);
        composerImpl.t(false);
        return j;
    }

    @Override
    public final n67 b(qd1 composer) {
        xd1 composerImpl = (xd1) composer;
        composerImpl.S(-1629816343);
        n67 n67Var = androidx.compose.ui.graphics.a.n(t81.b) > 0.5d ? c77.b : c77.c;
        composerImpl.t(false);
        return n67Var;
    }
}
