/*
 * Wraps one fixed object and returns it from every get call. The of factory rejects null with a
 * NullPointerException, but the public constructor accepts null.
 */
package com.elvino.math;

public final class SingletonHolder implements DependencyProvider, Provider2 {
    public final Object instance;

    public SingletonHolder(Object instance) {
        this.instance = instance;
    }

    public static SingletonHolder of(Object instance) {
        if (instance == null)
            throw new NullPointerException("instance cannot be null");
        return new SingletonHolder(instance);
    }

    @Override
    public final Object get() {
        return this.instance;
    }
}
