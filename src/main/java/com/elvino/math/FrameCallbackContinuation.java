/*
 * Bridges a Choreographer frame callback to a suspended continuation. On a frame, doFrame runs the
 * stored block with the frame time in nanoseconds and resumes the continuation with the block's
 * result. If the block throws, it resumes with a failure that wraps the exception instead.
 */
package com.elvino.math;

import android.view.Choreographer;

import kotlin.Result;
import kotlin.ResultKt;

public final class FrameCallbackContinuation implements Choreographer.FrameCallback {
    public final CancellableContinuation continuation;
    public final Function1 block;

    /**
     * The frame clock argument is not stored; only the continuation and the block are kept.
     */
    public FrameCallbackContinuation(CancellableFontContinuation cancellableFontContinuation, ChoreographerFrameClock choreographerFrameClock, Function1 function1) {
        this.continuation = cancellableFontContinuation;
        this.block = function1;
    }

    @Override
    public final void doFrame(long j) {
        Object constructor_impl;
        Function1 function1 = this.block;
        try {
            Result.Companion companion = Result.Companion;
            constructor_impl = Result.constructor_impl(function1.invoke(Long.valueOf(j)));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            // Catching Throwable hands the exception to the resumed caller instead of letting it
            // escape into the Choreographer's frame dispatch.
            constructor_impl = Result.constructor_impl(ResultKt.createFailure(th));
        }
        this.continuation.resumeWith(constructor_impl);
    }
}
