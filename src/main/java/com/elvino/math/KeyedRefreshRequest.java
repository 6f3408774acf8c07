/*
 * Refresh request that carries a required non-null key, which getKey returns. The int argument is
 * passed to the superclass.
 */
package com.elvino.math;

public final class KeyedRefreshRequest extends RefreshRequest {
    public final Object key;

    public KeyedRefreshRequest(Object obj, boolean z, int i) {
        super(i);
        CancellableFontContinuation.checkParameterNotNull(obj, "key");
        this.key = obj;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }
}
