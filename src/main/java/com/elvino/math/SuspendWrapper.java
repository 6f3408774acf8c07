/*
 * Holds the suspended state of AppStartupInitializer.initialize between resumptions: result, label
 * and the saved fields record where to continue, and invokeSuspend re-enters initialize with this
 * same object.
 */
package com.elvino.math;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

/** Continuation for the suspending [AppStartupInitializer.initialize]. */
public final class SuspendWrapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int label;

    public final AppStartupInitializer owner;

    public AppStartupInitializer this_;

    public CoroutineScope scope;

    public SuspendWrapper(AppStartupInitializer this_, Continuation continuation) {
        super(continuation);
        this.owner = this_;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks the next initialize call as a resumption of this
        // continuation, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.initialize(this);
    }
}
