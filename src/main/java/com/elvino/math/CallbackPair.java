package com.elvino.math;

public final class CallbackPair {
    public final SuspendFunction2 source;
    public final SingleArgFunction transform;

    public CallbackPair(SuspendFunction2 mediatorFunction, SingleArgFunction function1) {
        this.source = mediatorFunction;
        this.transform = function1;
    }

    /**
     * Applies only transform; source is not used by this method.
     */
    public final Object transformValue(Object obj) {
        return this.transform.invoke(obj);
    }
}
