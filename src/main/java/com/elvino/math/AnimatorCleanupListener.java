/*
 * Tracks running animators for a transition: on start the animator joins the transition's
 * mCurrentAnimators, and on end it leaves both that collection and the animator set given at
 * construction.
 */
package com.elvino.math;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCleanupListener extends AnimatorListenerAdapter {
    public final ty animatorSet;
    public final ur8 transition;

    public AnimatorCleanupListener(ur8 transition, ty animators) {
        this.transition = transition;
        this.animatorSet = animators;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        // Removing from both places on end keeps either collection from holding an animator that
        // has already finished.
        this.animatorSet.remove(animation);
        this.transition.mCurrentAnimators.remove(animation);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        this.transition.mCurrentAnimators.add(animation);
    }
}
