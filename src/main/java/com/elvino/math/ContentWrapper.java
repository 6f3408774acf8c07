package com.elvino.math;

import kotlin.Unit;

/**
 * Two-argument function that calls FlowLifecycleExtensions.Content again with the captured
 * arguments.
 */
public final class ContentWrapper extends zh4 implements l93 {
    public final ContentState $state;
    public final l93 $navigationIcon;
    public final a93 $content;
    public final int $$default;
    public final rg5 $topBarPrimaryVariant;
    public final ContentConfig $topBarPrimaryInverse;
    public final ContentStyle $topBarOnPrimaryInverse;
    public final ProcessingResult $layoutContext;
    public final m93 $topBarSecondaryInverse;
    public final int $$changed;

    /**
     * The constructor order matches Content's parameter order, not the field declaration order.
     */
    public ContentWrapper(ContentState contentState, a93 content, rg5 topBarPrimaryVariant, ContentConfig contentConfig, ContentStyle contentStyle, l93 navigationIcon, ProcessingResult processingResult, m93 topBarSecondaryInverse, int n, int n2) {
        super(2);
        this.$state = contentState;
        this.$content = content;
        this.$topBarPrimaryVariant = topBarPrimaryVariant;
        this.$topBarPrimaryInverse = contentConfig;
        this.$topBarOnPrimaryInverse = contentStyle;
        this.$navigationIcon = navigationIcon;
        this.$layoutContext = processingResult;
        this.$topBarSecondaryInverse = topBarSecondaryInverse;
        this.$$changed = n;
        this.$$default = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        qd1 composer = (qd1) object;
        ((Number) object2).intValue();
        // Bit 0 is forced on in $$changed before xv.v0. $$default is passed as captured.
        FlowLifecycleExtensions.Content(this.$state, this.$content, this.$topBarPrimaryVariant, this.$topBarPrimaryInverse, this.$topBarOnPrimaryInverse, this.$navigationIcon, this.$layoutContext, this.$topBarSecondaryInverse, composer, xv.v0(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
