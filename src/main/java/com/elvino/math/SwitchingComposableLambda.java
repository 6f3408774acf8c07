/*
 * Composable lambda that draws one of five button-like composables chosen by kind, passing each
 * the same content and scope functions. invoke unpacks the composer and the changed bits and hands
 * them to render, which picks the target. Kind 0 draws a primary button, 1 a secondary button, 2
 * an icon button and 3 a text button; any other value draws the feature promo stat.
 */
package com.elvino.math;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SwitchingComposableLambda extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final int kind;
    public final Function0 content;
    public final Function1 scope;
    public final int flags;

    /**
     * The parameter order here (flags, kind, content, scope) differs from the field order.
     * Swapping flags and kind at a call site would draw the wrong composable.
     */
    public SwitchingComposableLambda(int flags, int kind, Function0 content, Function1 scope) {
        super(2);
        this.kind = kind;
        this.content = content;
        this.scope = scope;
        this.flags = flags;
    }

    public final void render(Composer composer, int changed) {
        int kind = this.kind;
        Function1 scope = this.scope;
        Function0 content = this.content;
        int flags = this.flags;

        switch (kind) {
            case 0:
                // flags | 1 sets the lowest bit before updateChangedFlags, so flags 6 becomes 7.
                // Every branch passes the stored flags this way.
                CommonUtils.PrimaryButton(content, scope, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            case 1:
                CommonUtils.SecondaryButton(content, scope, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            case 2:
                IconButtonKt.IconButton(content, scope, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            case 3:
                CommonUtils.TextButton(content, scope, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            default:
                FeaturePromoStatKt.FeaturePromoStat(content, scope, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Every case casts in the same way and calls render, so kinds above 3 also reach the
        // feature promo stat. The arguments must be a Composer and a Number.
        switch (this.kind) {
            case 0:
                this.render((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 1:
                this.render((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 2:
                this.render((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 3:
                this.render((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            default:
                this.render((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
        }
    }
}
