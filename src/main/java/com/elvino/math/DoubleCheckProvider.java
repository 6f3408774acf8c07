/*
 * Wraps a dependency factory so its value is created once and then returned on every call, using
 * volatile fields so other threads see the stored instance.
 */
package com.elvino.math;

public final class DoubleCheckProvider implements DependencyProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile DependencyProvider delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(DependencyFactory delegate) {
        this.delegate = delegate;
    }

    public static DependencyProvider of(DependencyFactory factory) {
        // An already wrapped factory is returned as is, so wrapping twice adds no second cache
        // layer.
        if ((Object) factory instanceof DoubleCheckProvider) {
            return factory;
        }
        return new DoubleCheckProvider(factory);
    }

    // Double-checked locking so the delegate is asked at most once.
    @Override
    public final Object get() {
        Object t = this.instance;
        if (t == UNINITIALIZED) {
            synchronized (this) {
                t = this.instance;
                if (t == UNINITIALIZED) {
                    t = this.delegate.get();
                    // The delegate's get() may re-enter this provider on the same thread and store
                    // an instance; a different result there is reported as a circular dependency.
                    Object obj = this.instance;
                    if ((obj != UNINITIALIZED) && obj != t) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj + " & " + t + ". This is likely due to a circular dependency.");
                    }
                    this.instance = t;
                    // The delegate is dropped once the instance is stored, since it is never
                    // consulted again.
                    this.delegate = null;
                }
            }
        }
        return t;
    }
}
