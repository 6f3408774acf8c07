/*
 * Renders one of two optional pieces of a chat card, chosen by the index given at construction.
 * Index 0 shows an empty placeholder when the item's message text is empty. Any other index shows
 * a load-failure text, tinted and rounded, when the item is flagged as an error. Each branch opens
 * one composer group and closes it before returning Unit, so start and end calls stay paired
 * whether or not anything is drawn.
 */
package com.elvino.math;

import kotlin.jvm.internal.Lambda;
import com.elvino.math.ui.compose_common.FieldComponents;

import kotlin.Unit;

/**
 * Composable parts of a chat card, selected by {@link #index}.
 */
public final class CommonCardPart extends Lambda<Object> implements FlowBuilderFn {
    /**
     * Chooses the branch in invoke: 0 gives the empty-message placeholder, and every other value
     * gives the error text.
     */
    public final int index;
    /**
     * The item whose message text and error flag decide whether anything is drawn; invoke reads
     * them each time it runs.
     */
    public final AssistantItem state;

    public CommonCardPart(AssistantItem message, int i) {
        // Arity 3, because invoke receives a scope, the composer and an int argument.
        super(3);
        this.index = i;
        this.state = message;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifiers modifier = Modifiers.EMPTY;
        int i = this.index;
        AssistantItem state = this.state;
        switch (i) {
            case 0:
                CardPartScope partScope = (CardPartScope) obj;
                UiComposer composer = (UiComposer) obj2;
                ((Number) obj3).intValue();
                Checks.paramNotNull(partScope, "$this$CommonCardPart");
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                composerImpl.startGroup(694537750);
                // Only a message of length 0 shows the placeholder; a non-empty message draws
                // nothing in this branch.
                if ((state.message.length() == 0 ? 1 : 0) != 0) {
                    FieldComponents.emptyPlaceholder(androidx.compose.foundation.layout.a.s(modifier, 0.0f, 4, 0.0f, 12, 5), composerImpl, 6, 0);
                }
                composerImpl.endGroup(false);
                return Unit.INSTANCE;
            default:
                WeightedCardScope weightedScope = (WeightedCardScope) obj;
                UiComposer composer2 = (UiComposer) obj2;
                ((Number) obj3).intValue();
                Checks.paramNotNull(weightedScope, "$this$CommonCardPart");
                UiComposerImpl composerImpl2 = (UiComposerImpl) composer2;
                composerImpl2.startGroup(694538123);
                // Items not marked as errors draw nothing, and only the group is opened and
                // closed.
                if (state.isError) {
                    androidx.compose.foundation.layout.a.d(PairFactory.fillWeight(weightedScope, modifier), composerImpl2);
                    long errorColor = ThemeColors.colorRes(R.color.error_text_color, composerImpl2);
                    String text = CoroutineScopes.stringRes(R.string.load_failed, composerImpl2);
                    TextStyleSpec style = ((TypographySet) composerImpl2.readLocal(TypographyLocals.CURRENT)).style;
                    // The background uses the same error color at 0.1 alpha behind a shape rounded
                    // by 12.
                    AnimatedColor color = new AnimatedColor(errorColor);
                    // remembered per color value
                    composerImpl2.startGroup(1157296644);
                    boolean changed = composerImpl2.hasChanged(color);
                    Object remembered = composerImpl2.getRemembered();
                    // The transform is rebuilt only when the color key has changed or nothing is
                    // stored yet, so later compositions with the same color reuse one instance.
                    if (changed || remembered == SharedStatics.EMPTY) {
                        remembered = new ColorLambdas(errorColor, 9);
                        composerImpl2.setRemembered(remembered);
                    }
                    composerImpl2.endGroup(false);
                    ColorTransform transform = (ColorTransform) remembered;
                    TextComposables.styledText(text, androidx.compose.foundation.layout.a.p(androidx.compose.foundation.a.c(modifier, AnimatedColor.withAlpha(errorColor, 0.1f), CornerShapes.rounded(12)), 8, 4), style, null, 0, false, 0, 0, transform, composerImpl2, 134217728, 248);
                }
                composerImpl2.endGroup(false);
                return Unit.INSTANCE;
        }
    }
}
