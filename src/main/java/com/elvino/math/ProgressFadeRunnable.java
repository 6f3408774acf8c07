/*
 * When run, ends the progress bar's current animation with a fade. It always clears I, and only if
 * x is set does it cancel x, chain four animators, and store and start the result as y. The chain
 * runs b(progress, 100, 300), fades alpha from 1 to 0, runs b(100, 0, 0) and returns alpha to 1.
 * Each stage starts after the previous one ends.
 */
package com.elvino.math;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import zendesk.commonui.AlmostRealProgressBar;

public final class ProgressFadeRunnable implements Runnable {
    public final AlmostRealProgressBar progressBar;
    public final long fadeDurationMs;

    public ProgressFadeRunnable(AlmostRealProgressBar progressBar) {
        this.progressBar = progressBar;
        this.fadeDurationMs = 300L;
    }

    @Override
    public final void run() {
        AlmostRealProgressBar progressBar = this.progressBar;
        progressBar.I = null;
        gi current = progressBar.x;
        if (current != null) {
            current.a.cancel();
            progressBar.x = null;
            int progress = progressBar.getProgress();
            long duration = this.fadeDurationMs;
            ObjectAnimator progressAnimator = progressBar.b(progress, 100, duration);
            ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", new float[]{1f, 0f});
            fadeOutAnimator.setDuration(100L);
            ObjectAnimator resetAnimator = progressBar.b(100, 0, 0L);
            ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", new float[]{0f, 1f});
            fadeInAnimator.setDuration(0L);
            AnimatorSet progressAndFadeSet = new AnimatorSet();
            progressAndFadeSet.play(progressAnimator).before(fadeOutAnimator);
            AnimatorSet resetSet = new AnimatorSet();
            resetSet.play(resetAnimator).before(fadeInAnimator);
            AnimatorSet sequence = new AnimatorSet();
            sequence.setDuration(duration);
            sequence.play(progressAndFadeSet).before(resetSet);
            progressBar.y = new gi(sequence);
            progressBar.y.a.start();
        }
    }
}
