package com.elvino.math;

/**
 * Thrown when a session is configured with a surface that was already closed; names that surface.
 */
public final class ClosedSurfaceException extends Exception {
    public final DeferredSurface surface;

    public ClosedSurfaceException(String message, DeferredSurface surface) {
        super(message);
        this.surface = surface;
    }
}
