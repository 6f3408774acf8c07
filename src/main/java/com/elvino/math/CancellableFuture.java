/*
 * A CompletableFuture tied to a CancellableTask: cancel with mayInterruptIfRunning true cancels
 * that task first, and false only cancels the future itself.
 */
package com.elvino.math;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture extends CompletableFuture<Object> {
    public final CancellableTask job;

    public CancellableFuture(CancellableTaskImpl task) {
        this.job = task;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            this.job.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
