/*
 * Runs each task by posting it to one Handler; forMainLooper ties that Handler to the main
 * thread's looper.
 */
package com.elvino.math;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs tasks on the main thread by posting them to its looper.
 */
public final class MainExecutor implements Executor {
    private final Handler handler;

    public MainExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // post returns false when the looper is quitting, so the task is rejected rather than
        // silently dropped.
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }

    static MainExecutor forMainLooper() {
        return new MainExecutor(new Handler(Looper.getMainLooper()));
    }
}
