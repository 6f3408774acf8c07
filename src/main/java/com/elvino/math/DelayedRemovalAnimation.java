/*
 * Keeps a removed child view drawn while its animation plays, and ends the parent's view
 * transition for it once drawing stops. The constructor posts the object to the parent. run
 * re-posts itself while frames keep arriving. Both getTransformation overloads mark the end and
 * pass the object to PreDrawRunner.runOnPreDraw, which leads to endViewTransition and finished.
 */
package com.elvino.math;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class DelayedRemovalAnimation extends AnimationSet implements Runnable {
    public boolean ended;
    public boolean finished;
    public boolean needsRedraw = true;
    public final ViewGroup parent;
    public final View child;

    public DelayedRemovalAnimation(Animation animation, ViewGroup parent, View child) {
        // Passing false means the wrapped animation keeps its own interpolator instead of sharing
        // the set's.
        super(false);
        this.parent = parent;
        this.child = child;
        addAnimation(animation);
        parent.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation outTransformation) {
        needsRedraw = true;
        if (ended) {
            // After the end, the animation keeps asking for frames until run has set finished, so
            // the child stays drawn until its transition ends.
            return !finished;
        }
        if (!super.getTransformation(currentTime, outTransformation)) {
            ended = true;
            PreDrawRunner.runOnPreDraw(parent, this);
        }
        return true;
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        needsRedraw = true;
        if (ended) {
            return !finished;
        }
        if (!super.getTransformation(currentTime, outTransformation, scale)) {
            ended = true;
            PreDrawRunner.runOnPreDraw(parent, this);
        }
        return true;
    }

    // Keeps re-posting while the animation is still drawing, then ends the view transition.
    @Override
    public final void run() {
        // needsRedraw is cleared on each pass, so a post with no frame drawn since the previous
        // one ends the transition even if the animation never reported its end.
        if (!ended && needsRedraw) {
            needsRedraw = false;
            parent.post(this);
        } else {
            parent.endViewTransition(child);
            finished = true;
        }
    }
}
