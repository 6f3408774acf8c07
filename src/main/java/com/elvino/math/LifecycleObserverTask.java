/*
 * Runnable that makes one of two calls on a lifecycle with a stored observer, chosen by the action
 * code fixed at construction.
 */
package com.elvino.math;

import androidx.lifecycle.WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1;

public final class LifecycleObserverTask implements Runnable {
    /**
     * Fixed at construction, so every run of the same task takes the same branch.
     */
    public final int action;
    public final or4 lifecycle;
    public final WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1 observer;

    public LifecycleObserverTask(or4 lifecycle, WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1 observer, int action) {
        this.action = action;
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public final void run() {
        int action = this.action;
        WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1 observer = this.observer;
        or4 lifecycle = this.lifecycle;
        // Action 0 calls a with the observer, and every other value, not just 1, calls c.
        switch (action) {
            case 0:
                lifecycle.a(observer);
                return;
            default:
                lifecycle.c(observer);
                return;
        }
    }
}
