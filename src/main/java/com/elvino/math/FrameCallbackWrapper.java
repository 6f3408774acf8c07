/*
 * Adapts a Choreographer frame callback to one of two targets, chosen by kind. Kind 0 runs the
 * target as a Runnable. Any other kind treats the target as a FrameAwaiter and resumes it with
 * AppHolder.instance and the frame time passed to doFrame.
 */
package com.elvino.math;

import android.view.Choreographer;

public final class FrameCallbackWrapper implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameCallbackWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void doFrame(long j) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Runnable) obj).run();
                return;
            default:
                FrameAwaiter frameAwaiter = (FrameAwaiter) obj;
                int i2 = DelaySupport.value;
                MainDispatcher dispatcher = Dispatchers2.main;
                frameAwaiter.dispatchResume(AppHolder.instance, j);
                return;
        }
    }
}
