/*
 * A two-argument Kotlin lambda that re-invokes one of two composables with the arguments captured
 * at construction. invoke(composer, int) casts its arguments and forwards them to renderContent.
 * For variant 0 renderContent calls TaskEstimationTitle, and for any other variant it calls
 * ticketsScreen, each time with the same captured values and flags.
 */
package com.elvino.math;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ComposeSlotLambda extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final Object firstArg;
    public final boolean flag;
    public final Object fourthArg;
    public final int changedFlags;
    public final Object secondArg;
    public final int variant;
    public final Object thirdArg;

    /**
     * The argument order differs from the field order: the four objects and the flag come first,
     * then changedFlags, then variant.
     */
    public ComposeSlotLambda(Object obj, Object obj2, boolean z, Object obj3, Object obj4, int i, int i2) {
        super(2);
        this.variant = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.flag = z;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
        this.changedFlags = i;
    }

    public final void renderContent(Composer composer, int p) {
        int variant = this.variant;
        int v = this.changedFlags;
        Object ooo = this.fourthArg;
        Object ooo2 = this.thirdArg;
        Object ooo3 = this.secondArg;
        Object obj = this.firstArg;
        boolean z = this.flag;
        switch (variant) {
            case 0:
                // changedFlags | 1 sets the lowest bit before updateChangedFlags; for example, a
                // stored 6 becomes 7.
                MainUiComponentsKt.TaskEstimationTitle((TextData) this.firstArg, (TextData) ooo3, z, (Integer) ooo2, (VisibilityState) ooo, composer, RecomposeScopeImplKt.updateChangedFlags(v | 1));
                return;
            default:
                // Other variants expect paging items, two animated colors and a Function1 in the
                // captured slots, and a mismatched type fails at the cast.
                ComposeHelpers.ticketsScreen((PagingItems) obj, (AnimatedColor) ooo3, z, (AnimatedColor) ooo2, (Function1) ooo, composer, RecomposeScopeImplKt.updateChangedFlags(v | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object ooo, Object ooo2) {
        switch (this.variant) {
            case 0:
                renderContent((Composer) ooo, ((Number) ooo2).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((Composer) ooo, ((Number) ooo2).intValue());
                return Unit.INSTANCE;
        }
    }
}
