/*
 * Captures every argument of one FlowLifecycleExtensions.Content call so the call can be replayed
 * later with a fresh Composer. The constructor stores the arguments in final fields. invoke passes
 * them back to Content in constructor order, adds the Composer it receives and returns Unit. The
 * second invoke argument is read as a Number and then ignored.
 */
package com.elvino.math;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ContentWrapper extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final ContentState $state;
    public final Function2 $navigationIcon;
    public final Function1 $content;
    public final int $$default;
    public final rg5 $topBarPrimaryVariant;
    public final ContentConfig $topBarPrimaryInverse;
    public final ContentStyle $topBarOnPrimaryInverse;
    public final ProcessingResult $layoutContext;
    public final m93 $topBarSecondaryInverse;
    public final int $$changed;

    /**
     * Some arguments go to fields with unrelated names: contentConfig is stored in
     * $topBarPrimaryInverse, contentStyle in $topBarOnPrimaryInverse and processingResult in
     * $layoutContext. invoke relies on this mapping to rebuild the original argument order.
     */
    public ContentWrapper(ContentState contentState, Function1 content, rg5 topBarPrimaryVariant, ContentConfig contentConfig, ContentStyle contentStyle, Function2 navigationIcon, ProcessingResult processingResult, m93 topBarSecondaryInverse, int n, int n2) {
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
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Bit 0 is forced on in the stored changed flags before updateChangedFlags processes them,
        // while $$default is passed through unchanged.
        FlowLifecycleExtensions.Content(this.$state, this.$content, this.$topBarPrimaryVariant, this.$topBarPrimaryInverse, this.$topBarOnPrimaryInverse, this.$navigationIcon, this.$layoutContext, this.$topBarSecondaryInverse, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
