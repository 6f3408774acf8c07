package com.elvino.math;

import android.view.Choreographer;

/**
 * A frame callback that runs its runnable when the frame comes (kind 0, as {@link ChoreographerExecutor} posts it).
 */
public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Runnable runnable;

    public RunnableFrameCallback(Runnable runnable, int kind) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.runnable.run();
    }
}
