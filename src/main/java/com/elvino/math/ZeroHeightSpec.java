/*
 * A shared bz5 built with 0, 0 and 3. Its a() ignores scope, applier and manager, and only passes
 * 0 to writer.i.
 */
package com.elvino.math;

public final class ZeroHeightSpec extends bz5 {
    public static final ZeroHeightSpec INSTANCE = new ZeroHeightSpec();

    public ZeroHeightSpec() {
        super(0, 0, 3);
    }

    @Override
    public final void a(cz5 scope, vx applier, au7 writer, ie1 manager) {
        writer.i(0);
    }
}
