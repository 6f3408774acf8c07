/*
 * Callable object that does one of two jobs on the target it holds, chosen by the kind given at
 * construction.
 */
package com.elvino.math;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

public final class DeferredInvoke extends zh4 implements x83 {

    public final int kind;

    public final Object target;

    public DeferredInvoke(Object obj, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 1 casts the target and returns the result of its own invoke. Any other kind
        // compares h0 with the size of the node's o() list. Only when they differ does it set d on
        // every value in P and, unless s0.d is set, call T. That branch returns Unit.
        switch (this.kind) {
            case 1:
                return ((x83) this.target).invoke();
            default: {
                uj4 delegate = ((i68) this.target).a();
                androidx.compose.ui.node.a node = delegate.x;
                int size = node.o().size();
                // The child count changed since it was last recorded
                if (delegate.h0 != size) {
                    Iterator iterator = delegate.P.entrySet().iterator();
                    while (iterator.hasNext()) {
                        ((nj4) ((Map.Entry) iterator.next()).getValue()).d = true;
                    }
                    if (!node.s0.d) {
                        androidx.compose.ui.node.a.T(node, false, 3);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
