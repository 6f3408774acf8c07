package com.elvino.math;

/**
 * Holds the model loader (or null) that a {@link HolderModelLoader} serves through.
 */
public final class LoaderHolder {
    public final Object loader;

    public LoaderHolder(Object loader) {
        this.loader = loader;
    }
}
