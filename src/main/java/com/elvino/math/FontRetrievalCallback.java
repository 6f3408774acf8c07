/*
 * Bridges font loading results to a pending continuation. A retrieved typeface resumes it with
 * that value, and a failure resumes it with an IllegalStateException naming the request and the
 * reason code.
 */
package com.elvino.math;

import android.graphics.Typeface;

public final class FontRetrievalCallback extends FontResultCallback {
    public final PendingContinuation continuation;
    public final ResourceFont request;

    public FontRetrievalCallback(CancellableFontContinuation cancellableFontContinuation, ResourceFont resourceFont) {
        super();
        this.continuation = cancellableFontContinuation;
        this.request = resourceFont;
    }

    @Override // com.elvino.math.FontResultCallback
    public final void onFontRetrievalFailed(int i) {
        IllegalStateException illegalStateException = new IllegalStateException("Unable to load font " + this.request + " (reason=" + i + ")");
        this.continuation.resumeWithError(illegalStateException);
    }

    @Override // com.elvino.math.FontResultCallback
    public final void onFontRetrieved(Typeface typeface) {
        this.continuation.resumeWith(typeface);
    }
}
