/*
 * Static helpers for Guava futures built with CallbackToFutureAdapter. immediateFuture returns a
 * future that is already complete. propagate copies the outcome of one future into another
 * future's completer, passing on its value, its cancellation or its failure's cause, and can pass
 * cancellation back the other way.
 */
package com.elvino.math;

/**
 * Shared checks.
 */
public final class SharedHelpers {
    /**
     * The class has only static members, so it cannot be instantiated.
     */
    private SharedHelpers() {
    }

    public static void requireNotNull(Object value) {
        if (value == null) {
            // The exception is thrown without a message.
            throw new NullPointerException();
        }
    }

    /** A future already done with `value`. */
    public static com.google.common.util.concurrent.ListenableFuture<Object> immediateFuture(final Object value) {
        return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(value);
            // CallbackToFutureAdapter only uses the returned object as a debug label in the
            // future's toString.
            return "immediateFuture";
        });
    }

    /**
     * Ends `completer` as `source` ends (its value, its failure or its cancellation), listening on
     * `executor`; with `propagateCancellation`, cancelling the completer's future cancels `source`.
     */
    public static void propagate(boolean propagateCancellation, final com.google.common.util.concurrent.ListenableFuture<?> source,
                                 final androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object> completer,
                                 java.util.concurrent.Executor executor) {
        source.addListener(() -> {
            try {
                // The listener runs only after source has finished, so get() returns at once
                // rather than waiting.
                completer.set(source.get());
            } catch (java.util.concurrent.CancellationException e) {
                completer.setCancelled();
            } catch (java.util.concurrent.ExecutionException e) {
                // The ExecutionException is unwrapped so that the completer fails with the
                // source's own exception; the wrapper is kept only when it has no cause.
                completer.setException(e.getCause() != null ? e.getCause() : e);
            } catch (InterruptedException e) {
                completer.setException(e);
            }
        }, executor);
        if (propagateCancellation) {
            // This runs on executor as well, and cancel(true) lets a running source be
            // interrupted.
            completer.addCancellationListener(() -> source.cancel(true), executor);
        }
    }
}
