/*
 * Lookahead layer over a wrapped node that keeps its own placement position, measure result and
 * alignment-line map, and forwards density, layout direction, parent data and the layout node to
 * the wrapped node. setMeasureResult must run before m0 is used. U moves the layer and notifies
 * the pass delegate, while the neighbour lookups and calculateOffsetTo walk the wrapped nodes' Y
 * and Z links to reach other delegates.
 */
package com.elvino.math;

import java.util.LinkedHashMap;

import kotlin.Unit;

public abstract class LookaheadDelegate extends p05 implements q85 {
    public final LinkedHashMap lookaheadCache;
    public final r05 lookaheadDensity;
    public u85 measureResult;
    public long position;
    public final ar5 wrappedNode;
    public LinkedHashMap alignmentLines;

    public LookaheadDelegate(ar5 wrapper) {
        this.wrappedNode = wrapper;
        // Starts at ay3.b, the same value calculateOffsetTo uses as its zero offset.
        this.position = ay3.b;
        this.lookaheadDensity = new r05(this);
        this.lookaheadCache = new LinkedHashMap();
    }

    public static final void setMeasureResult(LookaheadDelegate delegate, u85 newResult) {
        Unit unit;
        delegate.getClass();
        if (newResult != null) {
            // The size is packed from width and height, and a null result sets it to 0.
            delegate.V(v1.a(newResult.getWidth(), newResult.getHeight()));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            delegate.V(0L);
        }
        if (!ls8.u(delegate.measureResult, newResult) && newResult != null) {
            LinkedHashMap oldLines = delegate.alignmentLines;
            // Alignment lines are only copied when they actually changed.
            if (((oldLines != null && !oldLines.isEmpty() ? 0 : 1) == 0 || !newResult.c().isEmpty())
                    && !ls8.u(newResult.c(), delegate.alignmentLines)) {
                kj4 passDelegate = delegate.wrappedNode.X.s0.p;
                ls8.A(passDelegate);
                // The pass delegate is told before the map is replaced.
                passDelegate.j0.f();
                LinkedHashMap lines = delegate.alignmentLines;
                if (lines == null) {
                    LinkedHashMap newLines = new LinkedHashMap();
                    delegate.alignmentLines = newLines;
                    lines = newLines;
                }
                lines.clear();
                lines.putAll(newResult.c());
            }
        }
        delegate.measureResult = newResult;
    }

    @Override
    public final float L() {
        return this.wrappedNode.L();
    }

    @Override
    public final boolean O() {
        return true;
    }

    @Override
    public final void U(long newPosition, float zIndex, a93 layerBlock) {
        // Only a real change of position updates the field and notifies. The placement step below
        // still runs whenever P is false.
        if (!ay3.b(this.position, newPosition)) {
            this.position = newPosition;
            ar5 coordinator = this.wrappedNode;
            kj4 passDelegate = coordinator.X.s0.p;
            if (passDelegate != null) {
                passDelegate.j0();
            }
            p05.p0(coordinator);
        }
        if (this.P) {
            return;
        }
        // Assumes this instance is a wu3, and h0 selects between the two placement paths.
        final wu3 delegate = (wu3) this;
        switch (delegate.h0) {
            case 0:
                kj4 lookaheadPass = delegate.wrappedNode.X.s0.p;
                ls8.A(lookaheadPass);
                lookaheadPass.l0();
                return;
            default:
                int width = delegate.m0().getWidth();
                qi4 layoutDirection = delegate.wrappedNode.X.n0;
                // All four static values are saved here and restored after the call, since the
                // calls in between may change them, and the code around this call then sees them
                // as before.
                pi4 previousCoordinates = zc6.d;
                int previousWidth = zc6.c;
                qi4 previousDirection = zc6.b;
                mj4 previousPassDelegate = zc6.e;
                zc6.c = width;
                zc6.b = layoutDirection;
                boolean placingForAlignment = yc6.l(delegate);
                delegate.m0().f();
                delegate.U = placingForAlignment;
                zc6.c = previousWidth;
                zc6.b = previousDirection;
                zc6.d = previousCoordinates;
                zc6.e = previousPassDelegate;
                return;
        }
    }

    @Override
    public final p05 g0() {
        // Null at the end of the chain, when the wrapped node has no Y link.
        ar5 wrapped = this.wrappedNode.Y;
        if (wrapped != null) {
            LookaheadDelegate lookaheadDelegate = wrapped.B0();
            return lookaheadDelegate;
        }
        return null;
    }

    @Override
    public final float getDensity() {
        return this.wrappedNode.getDensity();
    }

    @Override
    public final qi4 getLayoutDirection() {
        return this.wrappedNode.X.n0;
    }

    @Override
    public final pi4 j0() {
        return this.lookaheadDensity;
    }

    @Override
    public final boolean k0() {
        return this.measureResult != null;
    }

    @Override
    public final androidx.compose.ui.node.a l0() {
        return this.wrappedNode.X;
    }

    @Override
    public final u85 m0() {
        u85 result = this.measureResult;
        if (result != null) {
            return result;
        }
        // Reading the result before setMeasureResult has stored a non-null one throws, and k0 lets
        // callers check first.
        throw new IllegalStateException("LookaheadDelegate has not been measured yet when measureResult is requested.".toString());
    }

    @Override
    public final p05 n0() {
        ar5 wrapped = this.wrappedNode.Z;
        if (wrapped != null) {
            LookaheadDelegate lookaheadDelegate = wrapped.B0();
            return lookaheadDelegate;
        }
        return null;
    }

    @Override
    public final long o0() {
        return this.position;
    }

    @Override
    public final void q0() {
        U(this.position, 0.0f, null);
    }

    /**
     * Sums positions from this delegate up the Z links until ancestor is reached, so ancestor must
     * lie on that chain. Example: this at (3, 4) with its parent at (10, 20), and the grandparent
     * as ancestor, gives (13, 24).
     */
    public final long calculateOffsetTo(LookaheadDelegate ancestor) {
        long position = ay3.b;
        LookaheadDelegate current = this;
        while (!ls8.u(current, ancestor)) {
            long offset = current.position;
            int y = ay3.c(position);
            position = a65.i((int) (position >> 32) + (int) (offset >> 32), ay3.c(offset) + y);
            ar5 parent = current.wrappedNode.Z;
            ls8.A(parent);
            current = parent.B0();
            ls8.A(current);
        }
        return position;
    }

    @Override
    public final Object x() {
        return this.wrappedNode.x();
    }
}
