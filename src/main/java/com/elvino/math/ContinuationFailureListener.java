/*
 * Passes a Play Services task failure into a coroutine: the exception becomes a failed Result,
 * which is boxed and resumed as an ordinary value, so the coroutine receives it rather than a
 * thrown exception.
 */
package com.elvino.math;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.Result;
import kotlin.ResultKt;

public final class ContinuationFailureListener implements OnFailureListener {
    public final PendingContinuation continuation;

    public ContinuationFailureListener(CancellableFontContinuation cancellableFontContinuation) {
        this.continuation = cancellableFontContinuation;
    }

    @Override
    public final void onFailure(Exception e) {
        Result.Companion companion = Result.Companion;
        Object result = Result.constructor_impl(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(e))));
        this.continuation.resumeWith(result);
    }
}
