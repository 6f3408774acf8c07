/*
 * Provides a frame-waiting call, t, from an element that can sit in a Kotlin coroutine context. t
 * wraps the caller's continuation in a cancellable one and builds a FrameCallbackContinuation from
 * it and onFrame. It then either queues that callback with a wm dispatcher bound to the same
 * Choreographer or posts it straight to the Choreographer, and registers a matching cancellation
 * handler. The context methods Q, V and e forward to ls8 and UiHelpers helpers, k0 folds this
 * element in, and getKey returns Hasher.I.
 */
package com.elvino.math;

import android.view.Choreographer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChoreographerFrameClock implements hh5 {
    public final Choreographer choreographer;
    public final wm frameCallbacks;

    public ChoreographerFrameClock(Choreographer choreographer, wm frameCallbacks) {
        this.choreographer = choreographer;
        this.frameCallbacks = frameCallbacks;
    }

    @Override
    public final wm1 Q(ContextKey key) {
        return ls8.o0(this, key);
    }

    @Override
    public final CoroutineContextElement V(ContextKey key) {
        return ls8.c0(this, key);
    }

    @Override
    public final wm1 e(wm1 context) {
        ls8.F(context, "context");
        return UiHelpers.mergeContext(this, context);
    }

    @Override
    public final ContextKey getKey() {
        return Hasher.I;
    }

    @Override
    public final Object k0(Object b, BinaryFunction operation) {
        ls8.F(operation, "operation");
        return operation.invoke(b, this);
    }

    @Override
    public final Object t(a93 onFrame, Continuation continuation) {
        // A null frameCallbacks falls back to the element stored under InterceptorKeys.KEY in the
        // caller's context, which is kept only if it is a wm.
        wm dispatcher = frameCallbacks;
        if (dispatcher == null) {
            CoroutineContextElement element = continuation.getContext().V(InterceptorKeys.KEY);
            dispatcher = element instanceof wm ? (wm) element : null;
        }

        CancellableFontContinuation cont = new CancellableFontContinuation(1, CoroutineUtils.getIntercepted(continuation));
        cont.initialize();

        FrameCallbackContinuation callback = new FrameCallbackContinuation(cont, this, onFrame);

        androidx.compose.ui.platform.d cancellationHandler;
        if (dispatcher != null && ls8.u(dispatcher.A, choreographer)) {
            synchronized (dispatcher.I) {
                dispatcher.U.add(callback);
                // Z records that e0 is already posted, so any number of callbacks added before the
                // next frame share a single postFrameCallback.
                if (!dispatcher.Z) {
                    dispatcher.Z = true;
                    dispatcher.A.postFrameCallback(dispatcher.e0);
                }
                Unit unit = Unit.INSTANCE;
            }
            cancellationHandler = new androidx.compose.ui.platform.d(2, dispatcher, callback);
        } else {
            choreographer.postFrameCallback(callback);
            cancellationHandler = new androidx.compose.ui.platform.d(3, this, callback);
        }

        cont.invokeOnCancellation(cancellationHandler);
        return cont.getResult();
    }
}
