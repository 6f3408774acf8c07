/*
 * Three-argument Compose function object whose caseId picks what it draws: 0 a selectable chip
 * labelled with R.string.all, 1 a color swatch, 2 a tip row inside an AnimatedVisibility scope,
 * and any other value an expert-reviews header. target and content are untyped payloads cast per
 * case, and index supplies bits that case 1 and the header shift into flags for the callee. invoke
 * sends every case except 2 to renderItem, which draws case 2 directly.
 */
package com.elvino.math;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.elvino.math.ui.expert.review.model.ExpertReviewStep2State;
import com.elvino.math.utils.TextData$TextRes;

import kotlin.Unit;

public final class ComposeItemLambda extends Lambda
        implements FlowBuilderFn {
    /**
     * Read by both invoke and renderItem. Values outside 0 to 2 reach renderItem's default header
     * branch.
     */
    public final int caseId;
    public final Object target;
    public final int index;
    public final Object content;

    /**
     * Always builds case 1: target is the swatch state, and content is the state whose value is
     * the ColorValue.
     */
    public ComposeItemLambda(int index, AnimatedColor target, AnimatedColor content) {
        super(3);
        caseId = 1;
        this.target = target;
        this.index = index;
        this.content = content;
    }

    /**
     * Each branch checks the receiver for null. It then skips the whole group when the flag test
     * on n passes and the composer reports it is skipping, so nothing below runs on a skipped
     * recomposition.
     */
    public final void renderItem(LazyItemScope $this$items, Composer composer, int n) {
        int caseId = this.caseId;
        int index = this.index;
        Object content = this.content;
        Object target = this.target;
        switch (caseId) {
            case 0: {
                Intrinsics.checkNotNullParameter($this$items, "$this$item");
                if ((n & 0x51) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextData$TextRes title = new TextData$TextRes(R.string.all);
                // The chip is selected exactly when the target's current value is null.
                boolean isSelected = ((AnimatedColor) target).getValue() == null;
                Function1 subtitle = (Function1) content;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The click handler is rebuilt only when the content callback changed or nothing
                // was remembered yet; otherwise the remembered value is reused. The start and end
                // group calls must stay paired around this step.
                composerImpl.startReplaceableGroup(1157296644);
                boolean changed = composerImpl.changed(subtitle);
                Object rememberedValue = composerImpl.rememberedValue();
                Object onClick = changed || rememberedValue == ComposerDefaults.EMPTY
                        ? ReflectionHelper.rememberLambda(1, subtitle, composerImpl)
                        : rememberedValue;
                composerImpl.endReplaceableGroup(false);
                AppUiUtils.SelectableChip(title, isSelected, (Function0) onClick, composerImpl, 0);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter($this$items, "$this$item");
                if ((n & 0x51) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // content must be an AnimatedColor whose value is a ColorValue, or the cast fails.
                ColorValue totalParts = (ColorValue) ((AnimatedColor) content).getValue();
                // Example: index 0x70 shifts right by 3 to 14, and masking with 0xE keeps 14.
                ComposeUtils.ColorSwatch((AnimatedColor) target, totalParts, null, composer, index >> 3 & 0xE, 4);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter($this$items, "$this$item");
                if ((n & 0x51) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The header expects target as DisplayText and content as ImageData.
                DisplayText title = (DisplayText) target;
                ImageData subtitle = (ImageData) content;
                // Example: index 0xFC0 shifts right by 6 to 0x3F. Masking gives 0x30 and 0xE,
                // which combine to 0x3E.
                int bannerResId = index >> 6;
                CoroutineUtils.ExpertReviewsHeader(title, subtitle, composer, bannerResId & 0x70 | bannerResId & 0xE);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (caseId) {
            case 0: {
                this.renderItem((LazyItemScope) object, (Composer) object2, ((Number) object3).intValue());
                return Unit.INSTANCE;
            }
            case 1: {
                this.renderItem((LazyItemScope) object, (Composer) object2, ((Number) object3).intValue());
                return Unit.INSTANCE;
            }
            case 2: {
                AnimatedVisibilityScope $this$AnimatedVisibility = (AnimatedVisibilityScope) object;
                Composer $composer = (Composer) object2;
                ((Number) object3).intValue();
                Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
                // target holds an ExpertReviewStep2State. Its name, coins, selected plan and
                // selected tip go straight into the row.
                ExpertReviewStep2State state = (ExpertReviewStep2State) this.target;
                DisplayText name = state.name;
                int coins = state.coins;
                Integer selectedPlan = state.selectedPlan;
                Integer selectedTip = state.selectedTip;
                Function1 $composer2 = (Function1) content;
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                // The same content callback backs two remembered wrappers: a SwitchCallback stored
                // with updateRememberedValue, and a lambda from rememberLambda. Each is recreated
                // when the callback changes.
                composerImpl.startReplaceableGroup(1157296644);
                boolean changed = composerImpl.changed($composer2);
                Object rememberedValue = composerImpl.rememberedValue();
                EmptyMarker empty = ComposerDefaults.EMPTY;
                if (changed || rememberedValue == empty) {
                    rememberedValue = new SwitchCallback(9, $composer2);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                composerImpl.endReplaceableGroup(false);
                Function1 plans = (Function1) rememberedValue;
                composerImpl.startReplaceableGroup(1157296644);
                boolean bl = composerImpl.changed($composer2);
                Object rememberedValue2 = composerImpl.rememberedValue();
                Object onTip = bl || rememberedValue2 == empty
                        ? ReflectionHelper.rememberLambda(5, $composer2, composerImpl)
                        : rememberedValue2;
                composerImpl.endReplaceableGroup(false);
                MathUtils.TipRow(name, coins, selectedPlan, selectedTip, plans, (Function0) onTip, composerImpl, 0, 0);
                return Unit.INSTANCE;
            }
            default: {
                this.renderItem((LazyItemScope) object, (Composer) object2, ((Number) object3).intValue());
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor. Case 2 needs target as an ExpertReviewStep2State and content as a
     * Function1, and that case never reads index.
     */
    public ComposeItemLambda(Object target, Object content, int index, int caseId) {
        super(3);
        this.caseId = caseId;
        this.target = target;
        this.content = content;
        this.index = index;
    }
}
