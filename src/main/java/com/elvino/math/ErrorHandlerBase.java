/*
 * Coroutine base that hands every job exception to CoroutineScopes.handleException and reports it
 * as handled.
 */
package com.elvino.math;

public class ErrorHandlerBase extends CoroutineBase {

    @Override
    public final boolean handleJobException(Throwable th) {
        CoroutineScopes.handleException(context, th);
        return true;
    }

    protected ErrorHandlerBase() {
        super(null, false);
    }

}
