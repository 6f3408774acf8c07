/*
 * Callable that loads a composition through CompositionLoader from a resource id and a name. It
 * prefers the weakly held context and falls back to the strongly held one when the weak reference
 * has been cleared, so the load can still run after that context is collected.
 */
package com.elvino.math;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class ContextTaskCallable implements Callable {
    public final WeakReference contextRef;
    public final Context fallbackContext;
    public final int resourceId;
    public final String name;

    public ContextTaskCallable(WeakReference contextRef, Context context, int resourceId, String name) {
        this.contextRef = contextRef;
        this.fallbackContext = context;
        this.resourceId = resourceId;
        this.name = name;
    }

    @Override
    public final Object call() {
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            context = this.fallbackContext;
        }
        return CompositionLoader.loadComposition(context, this.resourceId, this.name);
    }
}
