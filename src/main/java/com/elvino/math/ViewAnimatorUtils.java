/*
 * Static helper that sets an AnimatorUpdateListener on a ViewPropertyAnimator and returns that
 * animator, so calls can be chained.
 */
package com.elvino.math;

import android.animation.ValueAnimator;
import android.view.ViewPropertyAnimator;

public abstract class ViewAnimatorUtils {
    public static ViewPropertyAnimator withUpdateListener(ViewPropertyAnimator viewPropertyAnimator, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        return viewPropertyAnimator.setUpdateListener(animatorUpdateListener);
    }
}
