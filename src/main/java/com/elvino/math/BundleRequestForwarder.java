/*
 * Adapts a BundleHandler callback to a credential request handler: each Bundle and cancellation
 * handle it receives is forwarded to the delegate's n method, together with the request fixed at
 * construction.
 */
package com.elvino.math;

import android.os.Bundle;

public final class BundleRequestForwarder implements BundleHandler {
    public final CredentialRequestHandler delegate;
    public final PendingRequest request;

    public BundleRequestForwarder(CredentialRequestHandler delegate, PendingRequest request) {
        this.delegate = delegate;
        this.request = request;
    }

    @Override
    public final void handle(Bundle data, CancellationHandle cancellationSignal) {
        RequestHandlerBase delegate = this.delegate;
        PendingRequest request = this.request;
        delegate.n(request, data, cancellationSignal);
    }
}
