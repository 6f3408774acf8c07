/*
 * Zero-argument lambda whose result depends on mode. Mode 0 builds a NavInflater from the
 * controller's context and navigator provider. Every other mode pops the back stack when a
 * controller is present and returns Unit.
 */
package com.elvino.math;

import kotlin.Unit;

public final class DeferredTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final androidx.navigation.NavController target;
    public final int mode;

    public DeferredTask(androidx.navigation.NavController target, int mode) {
        super(0);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
        case 0:
            androidx.navigation.NavController controller = this.target;

            return new androidx.navigation.NavInflater(controller.getContext(), controller.getNavigatorProvider());
        default:
            androidx.navigation.NavController defaultNavHost = this.target;
            // Only this branch tolerates a null target; mode 0 reads from it directly.
            if (defaultNavHost != null) {
                defaultNavHost.popBackStack();
            }

            return Unit.INSTANCE;
        }
    }
}
