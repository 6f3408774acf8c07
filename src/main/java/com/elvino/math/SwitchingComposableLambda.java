package com.elvino.math;

import kotlin.Unit;

public final class SwitchingComposableLambda extends LambdaBase implements SuspendFunction2 {
    public final int kind;
    public final ZeroArgFunction content;
    public final OneArgFunction scope;
    public final int flags;

    public SwitchingComposableLambda(int flags, int kind, ZeroArgFunction content, OneArgFunction scope) {
        super(2);
        this.kind = kind;
        this.content = content;
        this.scope = scope;
        this.flags = flags;
    }

    /**
     * kind picks the composable: 0 PrimaryButton, 1 SecondaryButton, 2 IconButton, 3 TextButton,
     * and any other value FeaturePromoStat. The changed argument is not read. Each branch sets the
     * lowest bit of the stored flags before passing them on.
     */
    public final void render(Composer composer, int changed) {
        int kind = this.kind;
        OneArgFunction scope = this.scope;
        ZeroArgFunction content = this.content;
        int flags = this.flags;

        switch (kind) {
            case 0:
                CommonUtils.PrimaryButton(content, scope, composer, AnalyticsLogger2.updateChangedFlags(flags | 1));
                return;
            case 1:
                CommonUtils.SecondaryButton(content, scope, composer, AnalyticsLogger2.updateChangedFlags(flags | 1));
                return;
            case 2:
                IconButtonKt.IconButton(content, scope, composer, AnalyticsLogger2.updateChangedFlags(flags | 1));
                return;
            case 3:
                CommonUtils.TextButton(content, scope, composer, AnalyticsLogger2.updateChangedFlags(flags | 1));
                return;
            default:
                FeaturePromoStatKt.FeaturePromoStat(content, scope, composer, AnalyticsLogger2.updateChangedFlags(flags | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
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
