package com.elvino.math;

/**
 * A provider of the graph in {@link AppComponent}; every get() may build a new instance unless the
 * provider is wrapped by {@link DoubleCheckProvider} or {@link LazyProvider2}.
 */
public interface DependencyProvider<T> extends javax.inject.Provider<T> {
}
