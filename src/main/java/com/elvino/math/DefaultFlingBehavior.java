/*
 * Stateless singleton d16 whose a() returns og5.b and whose c() is always false.
 */
package com.elvino.math;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DefaultFlingBehavior
implements d16 {
    public static final DefaultFlingBehavior INSTANCE = new DefaultFlingBehavior();

    @Override
    public rg5 a() {
        int companionField = rg5.a_2;
        return og5.b;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public long d(long l, int n, eg7 block) {
        // Wraps l in an au5, runs block on it and returns the long held in the result's a field.
        return ((au5) block.invoke(new au5(l))).a;
    }

    @Override
    public Object b(long l, kg7 block, Continuation continuation) {
        // A suspension marker from block is returned as is, and any other result becomes Unit.
        Object result = block.invoke(new t39(l), continuation);
        if (result == jn1.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
