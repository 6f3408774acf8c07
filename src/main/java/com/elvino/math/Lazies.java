package com.elvino.math;

/**
 * Wraps a provider of the graph so that its instance is built on the first get() only.
 */
public final class Lazies {
    private Lazies() {
    }

    public static <T> dagger.Lazy<T> lazy(Provider2 provider) {
        return LazyProvider2.lazy(() -> (T) provider.get());
    }

    public static <T> dagger.Lazy<T> lazy(javax.inject.Provider<T> provider) {
        return LazyProvider2.lazy(provider);
    }
}
