/*
 * Singleton placement rule that reads two slots from a state scope, slot 0 as the anchor and slot
 * 1 as the children. It places the children at the position they compute from the anchor.
 */
package com.elvino.math;

public final class AnchorFromRule extends bz5 {

    public static final AnchorFromRule INSTANCE = new AnchorFromRule();

    public AnchorFromRule() {
        super(0, 2, 1);
    }

    @Override
    public void a(cz5 stateScope, vx node,
                  au7 placementScope, ie1 childGraphicsLayer) {
        xt7 fromLayoutChildren = (xt7) stateScope.b(1);
        yi anchorBox = (yi) stateScope.b(0);
        placementScope.c();
        // Throws NullPointerException here if slot 0 holds null.
        anchorBox.getClass();
        placementScope.s(fromLayoutChildren, fromLayoutChildren.a(anchorBox));
        placementScope.h();
    }

    @Override
    public String c(int n) {
        // Names slots 0 and 1 to match the reads in a; other indexes fall back to the parent.
        if (n == 0) return "anchor";
        if (n == 1) return "from";
        return super.c(n);
    }
}
