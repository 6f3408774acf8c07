/*
 * Holds an update callback, a config and an executor for list diffing, and starts with an empty
 * current list and a registry of current-list listeners. The constructor takes the config's
 * executor, or the shared static MainHandlerExecutor when the config has none.
 */
package com.elvino.math;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class AsyncListDiffer {

    public final DifferConfig b;
    public final Executor c;
    public final CopyOnWriteArrayList<CurrentListListener> d;
    public List f;
    public List e;
    public int g;
    public static final MainHandlerExecutor h = new MainHandlerExecutor();
    public final UpdateCallback a;

    public AsyncListDiffer(AdapterUpdateCallback updateCallback, DifferConfig config) {
        // A CopyOnWriteArrayList lets a() iterate the listeners while others are added or removed,
        // without a ConcurrentModificationException.
        this.d = new CopyOnWriteArrayList<>();
        this.f = Collections.emptyList();
        this.a = updateCallback;
        this.b = config;
        Executor executor = (Executor) config.executor;
        // A null executor in the config falls back to h, so every differ without its own executor
        // shares that one instance.
        if (executor == null) {
            executor = h;
        }

        this.c = executor;
    }


    /**
     * Visits each registered listener in order, then runs the runnable; a null runnable is
     * skipped.
     */
    public void a(Runnable runnable) {
        for (CurrentListListener listener : this.d) {
            // The getClass() result is unused; the call only throws NullPointerException when a
            // listener's target is null.
            listener.target.getClass();
        }
        if (runnable != null) {
            runnable.run();
        }
    }
}
