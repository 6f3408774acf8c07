/*
 * Nested-scroll handler tied to a paged scroll state, with orientation fixed to Horizontal. Before
 * a scroll of source 1, while j() is nonzero, it consumes horizontal delta clamped to within one
 * page-plus-h() span of the current offset. After a scroll, leftover delta from source 2 cancels
 * through CancellationException. A fling passes its horizontal velocity through t39.a.
 */
package com.elvino.math;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public final class ScrollFlingBehavior2 implements ScrollBehavior {
    public final h66 scrollState;
    public final yz5 orientation = yz5.Horizontal;

    public ScrollFlingBehavior2(h66 scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public final long onPreScroll(int source, long available) {
        boolean isMousePressed = (source == 1);
        // Any other source, or j() equal to zero, consumes nothing and returns DelayedValue.b.
        if (!isMousePressed || !(Math.abs(this.scrollState.j()) > 0.0f)) {
            return DelayedValue.b;
        }

        float currentOffsetPx = this.scrollState.j() * this.scrollState.n();
        int pageSize = this.scrollState.l().g();
        float targetOffsetPx = currentOffsetPx + (pageSize + this.scrollState.l().h()) * (-Math.signum(this.scrollState.j()));

        // The swap keeps boundedOffsetPx as the lower bound. For example, with j() = 0.25, n() =
        // 1000, g() = 800 and h() = 20, the current offset is 250 and the target is 250 − 820 =
        // −570; since j() > 0 the range becomes [−570, 250].
        float boundedOffsetPx = currentOffsetPx;
        if (this.scrollState.j() > 0.0f) {
            boundedOffsetPx = targetOffsetPx;
            targetOffsetPx = currentOffsetPx;
        }

        yz5 orientation = yz5.Horizontal;
        // Because orientation is always Horizontal, the x part of available, from DelayedValue.e,
        // is the one clamped.
        float position = this.orientation == orientation ?
                DelayedValue.e(available) :
                DelayedValue.f(available);

        // Clamp between the smaller and the larger of the two offsets
        float newPosition = ls8.J(position, boundedOffsetPx, targetOffsetPx);

        float consumedDelta = -this.scrollState.e(-newPosition);

        // The x component is the amount consumed by scrollState.e, after both sign flips. The y
        // component is the whole y part of available.
        float consumedX = orientation == this.orientation ?
                consumedDelta :
                DelayedValue.e(available);

        float consumedY = this.orientation == yz5.Vertical ?
                consumedDelta :
                DelayedValue.f(available);

        return DelayHelper.b(consumedX, consumedY);
    }

    @Override
    public final Object onPreFling(long available, Continuation continuation) {
        return new t39(t39.b);
    }

    @Override
    public final long onPostScroll(int source, long consumed, long available) {
        // Only source 2 with leftover delta other than DelayedValue.b throws; every other call
        // returns DelayedValue.b.
        boolean isMousePressed = (source == 2);
        if (isMousePressed && !DelayedValue.c(available, DelayedValue.b)) {
            throw new CancellationException();
        }
        return DelayedValue.b;
    }

    @Override
    public final Object onPostFling(long consumed, long available, Continuation continuation) {
        // Orientation is never Vertical here, so t39.a always receives 1 as its last argument.
        long velocity = t39.a(
                available,
                0.0f,
                0.0f,
                this.orientation == yz5.Vertical ? 2 : 1
        );
        return new t39(velocity);
    }
}
