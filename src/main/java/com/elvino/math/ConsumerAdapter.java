/*
 * Adapts a one-argument or two-argument consumer to the BiConsumer shape, and the kind code given
 * at construction chooses how arguments are routed.
 */
package com.elvino.math;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class ConsumerAdapter implements BiConsumer {
    /**
     * Kind 0 forwards only the first argument and kind 1 only the second. Any other value sends
     * both to a BiConsumer target. The target's type must match the kind, or accept throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ConsumerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Consumer) this.target).accept(obj);
                return;
            case 1:
                ((Consumer) this.target).accept(obj2);
                return;
            default:
                ((BiConsumer) this.target).accept(obj2, obj);
                return;
        }
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        // Every branch composes in the same way, so kind does not change the result of andThen.
        switch (this.kind) {
            case 0:
                return BiConsumer$_CC.$default$andThen(this, biConsumer);
            case 1:
                return BiConsumer$_CC.$default$andThen(this, biConsumer);
            default:
                return BiConsumer$_CC.$default$andThen(this, biConsumer);
        }
    }
}
