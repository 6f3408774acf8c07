package com.elvino.math;

/**
 * A camera output surface that a session configuration lists; surfaces are told apart by identity.
 */
public final class DeferredSurface {
    public final Object lock = new Object();
    /** Set (under lock) by MultiCallback kind 12 when terminationFuture is made. */
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object> terminationCompleter;
    /** Ends when the surface is no longer used (terminate). */
    public final com.google.common.util.concurrent.ListenableFuture<Object> terminationFuture =
            androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new MultiCallback(this, 12));

    public void terminate() {
        synchronized (lock) {
            if (terminationCompleter != null) {
                terminationCompleter.set(null);
            }
        }
    }
}
