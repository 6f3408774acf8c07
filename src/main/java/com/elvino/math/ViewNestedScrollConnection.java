/*
 * Bridges no5 callbacks to a bp5 helper created for an Android View. Offsets packed in au5 longs
 * are rounded to ints with yx3.E before being forwarded, and the consumption the helper reports in
 * consumedOffset becomes the return value via yx3.y. shouldHandleScroll gates both offset
 * callbacks. The two velocity callbacks negate the velocity and afterwards stop helper types 0 and
 * 1 if active.
 */
package com.elvino.math;

import android.view.View;

import java.util.WeakHashMap;

import kotlin.coroutines.Continuation;

public final class ViewNestedScrollConnection implements no5 {
    public final ScrollableHost edgeState;
    public final int[] consumedOffset;
    public final bp5 nestedScrollHelper;

    public ViewNestedScrollConnection(View view, ScrollableHost scrollableHost) {
        ls8.F(view, "view");
        this.edgeState = scrollableHost;
        bp5 helper = new bp5(view);
        helper.h(true);
        this.nestedScrollHelper = helper;
        this.consumedOffset = new int[2];
        WeakHashMap map = o59.a;
        c59.t(view, true);
    }

    @Override
    public final long B(int n, long l) {
        if (!this.shouldHandleScroll(n, l)) {
            return au5.b;
        }
        cz.Y0(this.consumedOffset, 0);
        bp5 nestedScrollHelper = this.nestedScrollHelper;
        int n2 = yx3.E(au5.e(l));
        int n3 = yx3.E(au5.f(l));
        // Source 1 maps to helper type 0 and every other source to type 1 through n ^ 1.
        n = n != 1 ? 0 : 1;
        nestedScrollHelper.c(n2, n3, this.consumedOffset, null, n ^ 1);
        return yx3.y(this.consumedOffset, l);
    }

    @Override
    public final long V(int n, long l, long l2) {
        // The check uses l2, while l is forwarded as the first pair of deltas.
        if (!this.shouldHandleScroll(n, l2)) {
            return au5.b;
        }
        bp5 nestedScrollHelper = this.nestedScrollHelper;
        int n2 = yx3.E(au5.e(l));
        int n3 = yx3.E(au5.f(l));
        int n4 = yx3.E(au5.e(l2));
        int n5 = yx3.E(au5.f(l2));
        n = n == 1 ? 1 : 0;
        // Cleared just before the helper call, so only this call's consumption is read back.
        cz.Y0(this.consumedOffset, 0);
        nestedScrollHelper.d(n2, n3, n4, n5, n ^ 1, this.consumedOffset);
        return yx3.y(this.consumedOffset, l2);
    }

    public final boolean shouldHandleScroll(int n, long l) {
        boolean handle = false;
        ScrollableHost edgeState = this.edgeState;
        // hostRejects is 0 only when a host exists, can scroll backward, can scroll forward or has
        // y <= 0, and is animating or has y >= 0; otherwise it is 1.
        int hostRejects = edgeState != null && edgeState.canScrollBackward() && (edgeState.canScrollForward() || !(au5.f(l) > 0.0f)) && (edgeState.isAnimating() || !(au5.f(l) < 0.0f)) ? 0 : 1;
        // consumedOffset still holds the previous call's result here, because B and V clear it
        // only after this check.
        int consumedVertically = this.consumedOffset[1] != 0 ? 1 : 0;
        if (hostRejects != 0 || consumedVertically != 0) {
            // Bit 1 for the horizontal axis, bit 2 for the vertical axis.
            int axes = Math.abs(au5.e(l)) >= 0.5f ? 1 : 0;
            // For example, (0.3, 2.0) gives axes 2 and (1.0, -1.0) gives 3.
            if (Math.abs(au5.f(l)) >= 0.5f) {
                axes |= 2;
            }
            int type = (n == 1 ? 1 : 0) ^ 1;
            // The scroll is handled only when the helper's i accepts these axes and this type.
            if (this.nestedScrollHelper.i(axes, type)) {
                handle = true;
            }
        }
        return handle;
    }

    @Override
    public final Object o(long l, long l2, Continuation continuation) {
        // The velocity is negated for the helper, which flings the parent with what is left (a,
        // consumed true). If the parent declines it, t39.b is returned instead. Types 0 and 1 are
        // then both stopped if active.
        float f = t39.b(l2) * -1.0f;
        float f2 = t39.c(l2) * -1.0f;
        bp5 nestedScrollHelper = this.nestedScrollHelper;
        if (!nestedScrollHelper.a(f, f2, true)) {
            l2 = t39.b;
        }
        if (nestedScrollHelper.g(0)) {
            nestedScrollHelper.j(0);
        }
        if (nestedScrollHelper.g(1)) {
            nestedScrollHelper.j(1);
        }
        return new t39(l2);
    }

    @Override
    public final Object R(long l, Continuation continuation) {
        // Same flow as o, except the helper's b takes no consumed flag.
        float f = t39.b(l) * -1.0f;
        float f2 = t39.c(l) * -1.0f;
        bp5 nestedScrollHelper = this.nestedScrollHelper;
        if (!nestedScrollHelper.b(f, f2)) {
            l = t39.b;
        }
        if (nestedScrollHelper.g(0)) {
            nestedScrollHelper.j(0);
        }
        if (nestedScrollHelper.g(1)) {
            nestedScrollHelper.j(1);
        }
        return new t39(l);
    }
}
