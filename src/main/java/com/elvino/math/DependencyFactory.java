package com.elvino.math;

/**
 * A provider that builds its instance itself, such as {@link ComponentProvider}.
 */
public interface DependencyFactory<T> extends DependencyProvider<T> {
}
