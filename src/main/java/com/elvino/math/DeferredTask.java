package com.elvino.math;

import kotlin.Unit;

public final class DeferredTask extends LambdaBase implements ZeroArgFunction {

    public final NavController target;
    public final int mode;

    public DeferredTask(NavController target, int mode) {
        super(0);
        this.mode = mode;
        this.target = target;
    }

    /**
     * Mode 0 needs a non-null target and builds a new NavInflater on every call. Other modes pop
     * the back stack and do nothing when target is null.
     */
    @Override
    public final Object invoke() {
        switch(this.mode) {
        case 0:
            NavController controller = this.target;

            return new NavInflater(controller.context, controller.navigatorProvider);
        default:
            NavController defaultNavHost = this.target;
            if (defaultNavHost != null) {
                defaultNavHost.popBackStack();
            }

            return Unit.INSTANCE;
        }
    }
}
