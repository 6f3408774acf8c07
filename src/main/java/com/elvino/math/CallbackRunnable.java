/*
 * Defers one of two calls as a Runnable: the constructor captures a receiver, an argument, a
 * boolean flag and a kind code, and run() casts them by kind and forwards them.
 */
package com.elvino.math;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public CallbackRunnable(Object target, Object argument, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            // Kind 0 hands a ResultPayload and the flag to a ResultDispatcher.
            case 0:
                ((ResultDispatcher) target).dispatch((ResultPayload) argument, flag);
                return;
            // Any other kind treats the receiver as an ItemStateHolder and the argument as an
            // Item, so a mismatched pairing fails with ClassCastException.
            default:
                ItemStateHolder holder = (ItemStateHolder) target;
                Item file = (Item) argument;
                String tag = ItemStateHolder.TAG;
                holder.applyState(file, flag);
                return;
        }
    }
}
