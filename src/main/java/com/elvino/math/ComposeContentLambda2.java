/*
 * A two-argument function object whose branch is fixed by switchId at construction, with two
 * captured objects and an int of flags. invoke handles id 2 itself by resolving a list through a
 * nested instance with id 1. Every other id treats the arguments as a Composer and a changed mask
 * and passes them to renderContent. renderContent casts first and second to the types that id
 * expects and calls one composable. If the id and the captured objects' types do not match, a
 * ClassCastException is thrown when it runs.
 */
package com.elvino.math;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.platform.AndroidComposeView;

import com.elvino.math.ui.expert.review.model.ExpertReviewStep2State;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

public final class ComposeContentLambda2 extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Changed mask captured from the enclosing call; each branch shifts, masks or marks it before
     * passing it on.
     */
    public final int flags;
    public final int switchId;

    public final Object first;

    public final Object second;

    /**
     * Always builds id 20, with item as first and action as second.
     */
    public ComposeContentLambda2(int i, t3 item, l4 action) {
        super(2);
        this.switchId = 20;
        this.first = item;
        this.second = action;
        this.flags = i;
    }

    /**
     * The caller picks the id, and the two objects must match the casts of that id's branch.
     */
    public ComposeContentLambda2(Object obj, Object obj2, int i, int id) {
        super(2);
        this.switchId = id;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    /**
     * Always builds id 6; the content function goes into second and the color scheme into first,
     * the reverse of the parameter order.
     */
    public ComposeContentLambda2(Function2 content, ColorScheme androidCompositionLocalsShadowEntryStrategySpec, int i) {
        super(2);
        this.switchId = 6;
        this.second = content;
        this.first = androidCompositionLocalsShadowEntryStrategySpec;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 2:
                // The nested id 1 instance takes this instance's second as its first and pairs the
                // resolver with the time value j as its second. composableLambdaInstance wraps it
                // with key -1945019079. Then first.a receives the resolver, the resolveList result
                // and j.
                ListResolver listResolver = (ListResolver) obj;
                long j = ((TimeKey) obj2).a;
                return ((t85) this.first).a(listResolver, listResolver.resolveList(Unit.INSTANCE, mc3.composableLambdaInstance(new ComposeContentLambda2((FlowBuilderFn) this.second, new androidx.compose.foundation.layout.c(listResolver, j), this.flags, 1), true, -1945019079)), j);
            default:
                // Covers every id except 2; the second argument is the Compose changed mask.
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void renderContent(Composer composer, int i) {
        int id = switchId;
        int changed = this.flags;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0:
                // Branches without a skip test set bit 0 of flags before updateChangedFlags, so
                // changed 6 goes in as 7.
                androidx.compose.foundation.a.a((ColorScheme) first, (Function1) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 1:
                // Mask 11 keeps bits 0, 1 and 3 of i, and a result of exactly 2 means only bit 1
                // is set. If the composer is also skipping, the whole group is skipped instead of
                // redrawn. Ids 5, 6, 8, 9, 10, 11 and 20 use the same test.
                if ((i & 11) == 2 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                } else {
                    ((FlowBuilderFn) first).invoke((androidx.compose.foundation.layout.c) second, composer, (changed >> 6) & 112);
                    return;
                }
            case 3:
                AnalyticsLogger.renderCoins((Function0) first, (zp4) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 4:
                vo2.renderAnimation((Function0) first, (ml4) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 5:
                if ((i & 11) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    oq4 stateHolder = (oq4) first;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The replace group gives the saved state's creation its own group.
                    // savedState.c is set from composerImpl.l for yb7.a before stateHolder.b
                    // publishes the state.
                    composerImpl.startReplaceGroup(15454635);
                    tb7 savedState = (tb7) o90.V(new Object[0], tb7.d, null, yv4.q0, composerImpl, 4);
                    savedState.c = (vb7) composerImpl.l(yb7.a);
                    composerImpl.endReplaceGroup(false);
                    stateHolder.b.setValue(savedState);
                    ((FlowBuilderFn) second).invoke(stateHolder, composer, ((changed << 3) & 112) | 8);
                    return;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
            case 6:
                if ((i & 11) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    Function2 suspendFunction2 = (Function2) second;
                    // Separate group keys for the two branches let the composition tell them apart
                    // when second changes between null and non-null. A null second draws the color
                    // scheme in first instead.
                    if (suspendFunction2 != null) {
                        composerImpl.startReplaceGroup(1275643903);
                        suspendFunction2.invoke(composerImpl, (changed >> 6) & 14);
                    } else {
                        composerImpl.startReplaceGroup(1275643833);
                        bl.b((ColorScheme) first, composerImpl, (changed >> 3) & 14);
                    }
                    composerImpl.endReplaceGroup(false);
                    return;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            case 7:
                ar.a((yq) first, (List) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 8:
                if ((i & 11) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    // second is wrapped as a SwitchComposeLambda with id 2 inside a composable
                    // lambda keyed 181426554. That lambda and field i of first go to ri8.a with
                    // fixed flags 48.
                    ri8.a(((dx8) first).i, mc3.composableLambda(composer, 181426554, new SwitchComposeLambda((Function2) second, changed, 2)), composer, 48);
                    return;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
            case 9:
                if ((i & 11) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    FlowBuilderFn content = (FlowBuilderFn) first;
                    ((nc3) second).getClass();
                    content.invoke(null, composer, (changed >> 9) & 112);
                    return;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
            case 10:
                if ((i & 11) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    // One provided value built from first wraps the content in second; bits 19 to
                    // 21 of changed move to bits 4 to 6, plus bit 3.
                    pz3.provideCompositionLocalValues(new mp6[]{tc7.a.b((dp2) first)}, (Function2) second, composer, ((changed >> 15) & 112) | 8);
                    return;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
            case 11:
                if ((i & 11) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    wu7 scope = (wu7) second;
                    // A null scope throws here and never reaches the content.
                    Intrinsics.checkNotNull(scope);
                    ((FlowBuilderFn) first).invoke(scope, composer, (changed >> 3) & 112);
                    return;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
            case 12:
                ri8.a((xj8) first, (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 13:
                mp6[] values = (mp6[]) first;
                // The values are passed as a copy, so later writes to the captured array do not
                // touch what was passed on.
                pz3.provideCompositionLocalValues(Arrays.copyOf(values, values.length), (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 14:
                pz3.provideCompositionLocalValue((mp6) first, (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 15:
                ((nc1) first).compose(second, composer, RecomposeScopeImplKt.updateChangedFlags(changed) | 1);
                return;
            case 16:
                yk.a((AndroidComposeView) first, (Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 17:
                f3.ErrorMessage((p1) first, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 18:
                f3.StartTutorial((p91) first, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 19:
                dt6.OptionsSheet((t18) first, (Function1) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 20:
                if ((i & 11) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    // Unlike id 21, this passes field a of second and flags 0, not second itself
                    // and updated flags.
                    AnalyticsLogger2.renderAiOnboardingItem((t3) first, ((l4) second).a, composer, 0);
                    return;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
            case 21:
                AnalyticsLogger2.renderAiOnboardingItem((t3) first, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 22:
                r69.ImageGalleryItem((va3) first, (Function1) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 23:
                pz3.StateText((zd0) first, (l38) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 24:
                pz3.ExpertProfileInfo((bl2) first, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 25:
                AnalyticsLogger.renderReviewStep((ExpertReviewStep2State) first, (Function1) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 26:
                AnalyticsLogger.renderTitle((String) first, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 27:
                r69.ExpertReviewsHeader((jg8) first, (oo3) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 28:
                r69.ExpertReviewsContent((qn2) first, (hq4) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            default:
                // Reached for id 29 and for any id not listed above.
                r69.ReviewsListEffect((zd0) first, (hq4) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
        }
    }
}
