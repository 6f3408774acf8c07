/*
 * An Executor that never runs a task directly: it wraps each task as a frame callback and posts it
 * to the given Choreographer, so the task runs when that choreographer next delivers a frame.
 */
package com.elvino.math;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        RunnableFrameCallback callback = new RunnableFrameCallback(runnable, 0);
        this.choreographer.postFrameCallback(callback);
    }
}
