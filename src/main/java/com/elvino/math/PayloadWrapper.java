/*
 * Wraps a ContentPayload fixed at construction and forwards toString to it.
 */
package com.elvino.math;

public final class PayloadWrapper {
    public final ContentPayload delegate;

    public PayloadWrapper(ContentPayload contentPayload) {
        this.delegate = contentPayload;
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
