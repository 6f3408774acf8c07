/*
 * Runnable that, when run, hands its stored argument to the target's b method; the target must be
 * a DeferredTargetImpl or run throws ClassCastException.
 */
package com.elvino.math;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final DeferredTarget target;
    public final DeferredArgument argument;

    public DeferredRunnable(DeferredTarget deferredTarget, DeferredArgument deferredArgument, int kind) {
        this.kind = kind;
        this.target = deferredTarget;
        this.argument = deferredArgument;
    }

    /**
     * Every kind value leads to the same call.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((DeferredTargetImpl) this.target).b(this.argument);
                return;
            default:
                ((DeferredTargetImpl) this.target).b(this.argument);
                return;
        }
    }
}
