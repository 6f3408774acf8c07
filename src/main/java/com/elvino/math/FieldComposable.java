/*
 * A two-argument composable function value whose mode is set by the constructor used: (flags,
 * state) gives mode 0 and (state, flags) gives mode 1. In both modes, invoke unpacks a Composer
 * and an int changed mask and then calls render, which branches on mode. Mode 0 composes content
 * from state; mode 1 calls state.i with flags.
 */
package com.elvino.math;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FieldComposable extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final int mode;
    public final hz state;
    public final int flags;

    public FieldComposable(int flags, hz state) {
        super(2);
        this.mode = 0;
        this.state = state;
        this.flags = flags;
    }

    public FieldComposable(hz state, int flags) {
        super(2);
        this.mode = 1;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                render(composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                render(composer2, changed2);
                return Unit.INSTANCE;
        }
    }

    public final void render(Composer composer, int changed) {
        switch (this.mode) {
            case 0:
                // 11 keeps the lowest bit plus the low and high bit of the single slot. For
                // example, changed 2 or 6 can skip when B() is true, while 3 or 4 always compose.
                if ((changed & 11) == 2) {
                    xd1 composerImpl = (xd1) composer;
                    if (composerImpl.B()) {
                        composerImpl.N();
                        return;
                    }
                }
                // Mode 0 ignores flags and builds its two inputs from state through gz and hj7.
                ls8.d(a65.R0(new Object[0], new gz(this.state, 0), composer), a65.S0(new Object[0], new hj7(this.state, 20), composer), composer, 0);
                return;
            default:
                // ORing 1 sets the lowest bit of flags before updateChangedFlags adjusts the mask,
                // whatever changed value this call received.
                this.state.i(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
        }
    }
}
