/*
 * Tracks whether the progress fraction of the shared ProgressIconState has reached exactly 1.0,
 * and redraws its drawable only when that flag flips.
 */
package com.elvino.math;

public final class AnimationStateListener implements ProgressListener {

    public final ProgressIconState target;

    public AnimationStateListener(ProgressIconState state) {
        this.target = state;
    }

    @Override
    public final void onStateChanged() {
        ProgressIconState state = this.target;
        boolean z = state.progress.getFraction() == 1.0f;
        if (z != state.completed) {
            state.completed = z;
            state.drawable.invalidateSelf();
        }
    }
}
