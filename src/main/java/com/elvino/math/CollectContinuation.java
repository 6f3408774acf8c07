/*
 * Continuation state for MessageCollector2.b: the L$ fields keep that method's locals across
 * suspension points, and label records which point to resume from.
 */
package com.elvino.math;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends tk1 {
    public ev4 L$2;
    public Collection L$3;
    public Iterator L$4;
    public wq8 L$5;
    public int[] L$6;
    public Collection L$7;
    public Iterator L$8;
    public Collection L$9;
    public Collection L$10;
    public Object result;
    public int label;
    public l93 L$0;
    public MessageCollector2 L$1;
    public final MessageCollector2 this$0;

    public CollectContinuation(MessageCollector2 owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this re-entry as a resumption rather than a new call. Null is
        // passed as the first argument because the saved state lives in this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.b(null, this);
    }
}
