/*
 * Holds a CancellableFontContinuation as a ContinuationOwner, exposing it only through the
 * CancellableTask-typed delegate field.
 */
package com.elvino.math;

public final class DelegateHolder implements ContinuationOwner {
    public final CancellableTask delegate;

    public DelegateHolder(CancellableFontContinuation continuation) {
        this.delegate = continuation;
    }
}
