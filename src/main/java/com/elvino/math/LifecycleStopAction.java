/*
 * Function0 that calls onStop on the ActionHandler when kind is 0 and onStart for any other kind,
 * then returns Unit. The outer and inner switches test the same kind value, so both outer branches
 * reach the same single call.
 */
package com.elvino.math;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleStopAction extends Lambda implements Function0 {

    public final int kind;
    public final ActionHandler target;

    /**
     * kind is fixed here, so every invocation of an instance makes the same call.
     */
    public LifecycleStopAction(ActionHandler target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        ActionHandler target = this.target;
        int i = this.kind;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        target.onStop();
                        break;
                    default:
                        target.onStart();
                        break;
                }
                return Unit.INSTANCE;
            default:
                switch (i) {
                    case 0:
                        target.onStop();
                        break;
                    default:
                        target.onStart();
                        break;
                }
                return Unit.INSTANCE;
        }
    }

}
