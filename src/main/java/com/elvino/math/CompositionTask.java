/*
 * Holds the single result of a composition load and hands it to success or failure listeners. The
 * constructor either runs the callable at once or submits it to a shared cached thread pool. In
 * both cases setResult stores the result and posts the dispatch to the main thread. A listener
 * added after the result exists is called right away.
 */
package com.elvino.math;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CompositionTask {
    /**
     * Cached thread pool shared by all tasks, so idle threads are reused between loads.
     */
    public static final ExecutorService EXECUTOR;
    public final Handler handler;
    public final LinkedHashSet successListeners = new LinkedHashSet<>(1);
    public final LinkedHashSet failureListeners = new LinkedHashSet<>(1);
    /**
     * Volatile so that a result written on a pool thread is seen when listeners are registered
     * from other threads.
     */
    public volatile CompositionResult result = null;

    static {
        EXECUTOR = Executors.newCachedThreadPool();
    }

    public CompositionTask(Callable callable, boolean runSynchronously) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        // Synchronous mode turns any Throwable from the callable into a failed result instead of
        // propagating it.
        if (runSynchronously) {
            try {
                setResult((CompositionResult) callable.call());
                return;
            } catch (Throwable throwable) {
                setResult(new CompositionResult(throwable));
                return;
            }
        }
        EXECUTOR.execute(new AsyncTaskFuture(this, callable, 1));
    }

    public final synchronized void addSuccessListener(CompositionListener compositionListener) {
        Object value;
        CompositionResult compositionResult = this.result;
        // A listener added after a successful result is called at once with the value, then kept
        // in the set like the others.
        if (compositionResult != null && (value = compositionResult.value) != null) {
            compositionListener.onResult(value);
        }
        this.successListeners.add(compositionListener);
    }

    public final synchronized void addFailureListener(CompositionListener compositionListener) {
        Throwable exception;
        CompositionResult compositionResult = this.result;
        if (compositionResult != null && (exception = compositionResult.exception) != null) {
            compositionListener.onResult(exception);
        }
        this.failureListeners.add(compositionListener);
    }

    public final synchronized void notifySuccess(Object value) {
        // Iterates over a copy, so a listener can add or remove listeners during its callback
        // without a ConcurrentModificationException.
        Iterator it = new ArrayList(this.successListeners).iterator();
        while (it.hasNext()) {
            ((CompositionListener) it.next()).onResult(value);
        }
    }

    public final synchronized void removeFailureListener(CompositionFailureListener compositionFailureListener) {
        this.failureListeners.remove(compositionFailureListener);
    }

    public final void setResult(CompositionResult compositionResult) {
        // A second call throws IllegalStateException, so each task holds one result at most.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = compositionResult;
        ResultDispatcher resultDispatcher = new ResultDispatcher(this, 6);
        Handler handler = this.handler;
        handler.post(resultDispatcher);
    }
}
