/*
 * A singleton coroutine-context element that serves as its own key. Lookup and key removal
 * delegate to ls8 helpers, and plus merges through UiHelpers.mergeContext.
 */
package com.elvino.math;

public final class EmptyContext implements ContextElement, ContextKey {
    public static final EmptyContext instance = new EmptyContext();

    @Override
    public final wm1 minusKey(ContextKey key) {
        return ls8.o0(this, key);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ls8.c0(this, key);
    }

    @Override
    public final wm1 plus(wm1 context) {
        ls8.F(context, "context");
        return UiHelpers.mergeContext(this, context);
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }

    /**
     * Because this element is the only one, the operation runs once, on the initial value and
     * this.
     */
    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        ls8.F(operation, "operation");
        return operation.invoke(initial, this);
    }
}
