/*
 * Holds the resumed state of a suspended scroll call. invokeSuspend stores the incoming result,
 * flags the label and passes this continuation back into the gestures call.
 */
package com.elvino.math;

public final class ScrollSuspendContinuation extends BaseContinuation {

    public int label;

    public ScrollOwner owner;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return androidx.compose.foundation.gestures.a.a(null, this);
    }

    protected ScrollSuspendContinuation() {
        super(null);
    }
}
