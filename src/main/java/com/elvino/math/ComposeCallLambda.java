/*
 * Packs a Content or AlternateContent call on a KeyedContent target, with its captured argument
 * and changed flags, into a Function2 that takes a Composer and an int. Kind 0 calls Content and
 * every other kind calls AlternateContent; invoke unboxes the int, runs invokeContent and returns
 * Unit.
 */
package com.elvino.math;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ComposeCallLambda extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final KeyedContent target;
    public final Object argument;
    public final int changed;
    public final int kind;

    public ComposeCallLambda(KeyedContent target, Object obj, int i2, int i3) {
        super(2);
        this.kind = i3;
        this.target = target;
        this.argument = obj;
        this.changed = i2;
    }

    // The changed flags come from the captured value; the passed one is not used.
    public final void invokeContent(Composer composer, int i2) {
        int i3 = this.kind;
        switch (i3) {
            case 0:
                // Setting bit 0 before updateChangedFlags means that, e.g., a captured changed of
                // 4 is passed as 5.
                this.target.Content(this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            default:
                this.target.AlternateContent(this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless obj is a Composer and obj2 a Number.
        invokeContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
