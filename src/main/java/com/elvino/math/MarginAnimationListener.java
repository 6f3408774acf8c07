/*
 * Animator listener that copies each animated value into the view's top margin and requests a new
 * layout so the change takes effect.
 */
package com.elvino.math;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final View targetView;

    public MarginAnimationListener(ViewGroup.MarginLayoutParams marginLayoutParams, View view) {
        this.layoutParams = marginLayoutParams;
        this.targetView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does. Any other type
        // throws ClassCastException.
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        this.layoutParams.topMargin = intValue;
        this.targetView.requestLayout();
    }
}
