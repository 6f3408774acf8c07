/*
 * A two-argument lambda that holds two objects, a boolean flag and two change masks, and when
 * called with a Composer and an int renders one composable item chosen by kind. invoke casts the
 * arguments and hands them to render, then returns Unit. render passes the stored flag and objects
 * in the order each target function expects, together with the adjusted changed mask and the
 * unchanged default mask.
 */
package com.elvino.math;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ComposableContent extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int changed;
    public final int changedDefault;

    public ComposableContent(Object obj, Object obj2, boolean z, int i, int i2, int i3) {
        super(2);
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
        this.changed = i;
        this.changedDefault = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case does the same cast and call, so kind only makes a difference inside render.
        switch (this.kind) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 3:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 4:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void render(Composer composer, int i) {
        int i2 = this.kind;
        // The stored mask is ORed with 1 before conversion; for example, changed 6 becomes 7
        // before changedFlags sees it.
        int flags = AnalyticsLogger2.changedFlags(this.changed | 1);
        int i3 = this.changedDefault;
        Object obj = this.second;
        Object obj2 = this.first;
        // Argument roles by kind: 0 takes two functions, 1 text and modifier, 2 model and
        // modifier, 3 modifier and tag, 4 function and modifier, others a choice and Function1.
        switch (i2) {
            case 0:
                ls8.c(this.flag, (Function0) obj2, (Function0) obj, composer, flags, i3);
                return;
            case 1:
                AnalyticsLogger.textItem((String) obj2, this.flag, (rg5) obj, composer, flags, i3);
                return;
            case 2:
                AnalyticsLogger.modelItem((ItemModel) obj2, (rg5) obj, this.flag, composer, flags, i3);
                return;
            case 3:
                CoroutineScopeFactory.taggedItem((rg5) obj2, (Tag3) obj, this.flag, composer, flags, i3);
                return;
            case 4:
                CursorColumns.clickableItem((Function0) obj2, this.flag, (rg5) obj, composer, flags, i3);
                return;
            default:
                CursorColumns.choiceItem((SingleChoice) obj2, (Function1) obj, this.flag, composer, flags, i3);
                return;
        }
    }

    /**
     * Stores the rg5 as second, which matches kinds 1, 2 and 4, whose render branches cast second
     * to rg5.
     */
    public ComposableContent(Object obj, boolean z, rg5 modifier, int i, int i2, int i3) {
        super(2);
        this.kind = i3;
        this.first = obj;
        this.flag = z;
        this.second = modifier;
        this.changed = i;
        this.changedDefault = i2;
    }

    /**
     * Fixes kind 0, whose branch calls ls8.c with the flag and both Function0 values in the order
     * given here.
     */
    public ComposableContent(boolean z, Function0 zeroArgFunction, Function0 zeroArgFunction2, int i, int i2) {
        super(2);
        this.kind = 0;
        this.flag = z;
        this.first = zeroArgFunction;
        this.second = zeroArgFunction2;
        this.changed = i;
        this.changedDefault = i2;
    }
}
