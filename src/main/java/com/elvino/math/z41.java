/*
 * Interface extending j51 and t51 that only declares abstract methods, re-declaring f(),
 * getVisibility(), j() and l() from its supertypes; it has no state or code.
 */
package com.elvino.math;

import java.util.Collection;
import java.util.List;

public interface z41 extends j51, t51 {
    Collection B();

    boolean C();

    u41 I();

    x95 J();

    z41 L();

    x95 O(tv8 p0);

    z41 a();

    @Override
    wf5 f();

    @Override
    ey1 getVisibility();

    boolean isInline();

    @Override
    kq7 j();

    @Override
    List l();

    x95 m0();

    int n();

    z19 n0();

    boolean o();

    Collection r();

    x95 r0();

    boolean u();

    List u0();

    boolean v0();

    g8 w0();
}
