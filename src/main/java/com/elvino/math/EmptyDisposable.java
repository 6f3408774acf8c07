/*
 * A ResourceHandle whose dispose does nothing, available as two constants.
 */
package com.elvino.math;

public enum EmptyDisposable implements ResourceHandle {
    INSTANCE,
    NEVER,
    ;
    
    @Override
    public final void dispose() {
    }
}
