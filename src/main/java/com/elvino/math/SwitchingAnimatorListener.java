/*
 * One AnimatorListenerAdapter serving four unrelated targets, selected by kind. Kind 0 clears an
 * ActionBarOverlayLayout's t0 and h0 on end or cancel. Kind 1 ends a ChainedAnimator and detaches
 * itself. Kind 2 relays start and end to an AnimatedDrawable's callbacks. Any other kind resets a
 * FadingOverlay and invalidates its view on end. target is cast according to kind, so the two
 * constructor arguments must agree.
 */
package com.elvino.math;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.ArrayList;

public final class SwitchingAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public SwitchingAnimatorListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                // Cancel and end both set t0 to null and h0 to false, so the layout is left in the
                // same state however the animation stops.
                actionBarOverlayLayout.t0 = null;
                actionBarOverlayLayout.h0 = false;
                break;
            default:
                // Other kinds fall through to the adapter's empty default on cancel.
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.t0 = null;
                actionBarOverlayLayout.h0 = false;
                break;
            case 1:
                ((ChainedAnimator) obj).end();
                // The listener removes itself after ending the chained animator, so later runs of
                // the same Animator do not end it again.
                animation.removeListener(this);
                break;
            case 2:
                AnimatedDrawable drawable = (AnimatedDrawable) obj;
                // Callbacks are called from a copy of drawable.I, so a callback that changes that
                // list during dispatch does not disturb the loop.
                ArrayList callbacks = new ArrayList(drawable.I);
                int size = callbacks.size();
                for (int index = 0; index < size; index++) {
                    AnimationCallbackWrapper callback = (AnimationCallbackWrapper) callbacks.get(index);
                    callback.onAnimationEnd(drawable);
                }
                break;
            default:
                FadingOverlay overlay = (FadingOverlay) obj;
                // y is reset to 0, and the view is invalidated only when one is present; a null
                // view skips the redraw.
                overlay.y = 0.0f;
                View view = overlay.I;
                if (view != null) {
                    view.invalidate();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Only kind 2 reacts to start, dispatching over a copy just as onAnimationEnd does.
            case 2:
                AnimatedDrawable drawable = (AnimatedDrawable) obj;
                ArrayList callbacks = new ArrayList(drawable.I);
                int size = callbacks.size();
                for (int index = 0; index < size; index++) {
                    AnimationCallbackWrapper callback = (AnimationCallbackWrapper) callbacks.get(index);
                    callback.onAnimationStart(drawable);
                }
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
}
