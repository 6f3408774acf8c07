/*
 * Drives a zoom animation on a ScrollAnimator's host: each animated float becomes a zoom level
 * applied around the fixed focus point (targetX, targetY). When the animation is cancelled or
 * ends, the host is redrawn and the owner's scroll handle is re-ensured.
 */
package com.elvino.math;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.PointF;

public final class PointAnimatorListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    public final ScrollAnimator owner;
    public final float targetX;
    public final float targetY;

    public PointAnimatorListener(ScrollAnimator scrollAnimator, float targetX, float targetY) {
        this.owner = scrollAnimator;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        ((ScrollHost) this.owner.host).redraw();
        this.owner.ensureScrollHandle();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        ScrollHost scrollHost = (ScrollHost) this.owner.host;
        scrollHost.redraw();
        ((ScrollHost) this.owner.host).settle();
        this.owner.ensureScrollHandle();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Requires an animator built from float values, since any other value type fails the Float
        // cast. A new PointF is created for each frame, so the host never receives a shared focus
        // object.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ((ScrollHost) this.owner.host).zoomTo(floatValue, new PointF(this.targetX, this.targetY));
    }
}
