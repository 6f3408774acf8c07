/*
 * A provider that remembers its result. The first get() asks the delegate under a lock, caches the
 * result and drops the delegate. Later calls read the volatile field without locking. lazy() and
 * of() never wrap twice.
 */
package com.elvino.math;

/**
 * Asks its delegate once, on the first get(), and returns that instance afterwards.
 */
public final class LazyProvider2<T> implements DependencyProvider<T>, dagger.Lazy<T>, Provider2 {
    private static final Object UNINITIALIZED = new Object();
    private volatile javax.inject.Provider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    private LazyProvider2(javax.inject.Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> LazyProvider2<T> lazy(javax.inject.Provider<T> delegate) {
        // Already remembers its result, so it is returned as is rather than wrapped again.
        if (delegate instanceof LazyProvider2) {
            return (LazyProvider2<T>) delegate;
        }
        return new LazyProvider2<>(delegate);
    }

    public static <T> LazyProvider2<T> of(javax.inject.Provider<T> delegate) {
        return lazy(delegate);
    }

    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    instance = result;
                    // Lets the delegate be collected; instance is set first, so no later call
                    // reaches it.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
