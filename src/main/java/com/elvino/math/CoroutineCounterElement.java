/*
 * Wraps a ContextHolder and an AtomicInteger counter that starts at zero, as a um1 element whose
 * key is the single static Key shared by all instances. The lookup, removal and combine methods
 * hand this element to ls8 and yx3 helpers. k0 applies the given operation once, to the initial
 * value and this element.
 */
package com.elvino.math;

import java.util.concurrent.atomic.AtomicInteger;

public final class CoroutineCounterElement implements um1 {
    public static final Hasher Key = new Hasher();
    public final ContextHolder context;
    public final AtomicInteger counter;

    public CoroutineCounterElement(ContextHolder context) {
        this.context = context;
        this.counter = new AtomicInteger(0);
    }

    @Override
    public final wm1 Q(vm1 key) {
        return ls8.o0(this, key);
    }

    @Override
    public final um1 V(vm1 key) {
        return ls8.c0(this, key);
    }

    @Override
    public final wm1 e(wm1 context) {
        ls8.F(context, "context");
        return yx3.V(this, context);
    }

    @Override
    public final vm1 getKey() {
        return Key;
    }

    @Override
    public final Object k0(Object initial, l93 operation) {
        ls8.F(operation, "operation");
        return operation.invoke(initial, this);
    }
}
