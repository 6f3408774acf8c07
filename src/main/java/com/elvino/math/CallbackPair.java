/*
 * Holds a two-argument function and a one-argument function; transformValue applies only the
 * one-argument function to its input, while the other is only stored.
 */
package com.elvino.math;

public final class CallbackPair {
    public final kotlin.jvm.functions.Function2 source;
    public final kotlin.jvm.functions.Function1 transform;

    public CallbackPair(kotlin.jvm.functions.Function2 mediatorFunction, kotlin.jvm.functions.Function1 function1) {
        this.source = mediatorFunction;
        this.transform = function1;
    }

    public final Object transformValue(Object obj) {
        return this.transform.invoke(obj);
    }
}
