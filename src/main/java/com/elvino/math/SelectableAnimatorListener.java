/*
 * Forwards each animation frame's float value to the selectable view, choosing one of two view
 * methods by the kind given at construction.
 */
package com.elvino.math;

import android.animation.ValueAnimator;

import zendesk.belvedere.SelectableView;

public final class SelectableAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SelectableView view;
    public final int kind;

    public SelectableAnimatorListener(SelectableView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int mode = kind;
        SelectableView selectableView = view;
        // The animated value is cast to Float, so the animator must produce floats.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        // Kind 0 calls c, and any other kind calls a.
        switch (mode) {
            case 0:
                selectableView.c(floatValue);
                break;
            default:
                selectableView.a(floatValue);
                break;
        }
    }
}
