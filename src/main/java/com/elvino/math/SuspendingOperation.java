/*
 * Base coroutine step built with null and false. execute passes its continuation to the inherited
 * B and returns B's result unchanged.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public class SuspendingOperation extends ContinuationBase implements Suspendable {
    protected SuspendingOperation() {
        super(null, false);
    }

    @Override
    public final Object execute(Continuation continuation) {
        Object result = this.B(continuation);
        return result;
    }
}
