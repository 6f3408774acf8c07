/*
 * Composable content lambda with two modes, chosen by which constructor was used and stored in
 * kind. Mode 0 is the content of an AnimatedContent: it builds a box whose pointer handling
 * depends on a collected Boolean state and fills it with either a gallery or the chat screen. Mode
 * 1 is the page content of a horizontal pager: it looks up the page's item in the gallery and
 * renders it with state derived from the current page. The generic fields first to fourth hold
 * different types in each mode and are cast back in call4.
 */
package com.elvino.math;

import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.FillElement;

import kotlin.Unit;

public final class AnimatedContentLambda extends Lambda<Object> implements FourArgFunction {
    /**
     * 0 selects the chat/gallery box; any other value runs the pager branch through the default
     * case.
     */
    public final int kind;
    public final AnimatedColor animatedColor;
    public final Object first;
    public final int index;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Mode 0: second holds the paging items, first a second animated state, third the list scroll
     * state and fourth the action callback. index is shifted into the changed flags passed to
     * ChatScreen.
     */
    public AnimatedContentLambda(AnimatedColor animatedColor, int index, PagingItems pagingItems, AnimatedColor animatedColor2, ScrollableListState scrollableListState, SingleArgFunction onAction) {
        super(4);
        this.kind = 0;
        this.animatedColor = animatedColor;
        this.index = index;
        this.second = pagingItems;
        this.first = animatedColor2;
        this.third = scrollableListState;
        this.fourth = onAction;
    }

    /**
     * Mode 1: first holds the gallery, second the pager state, third the launch scope and fourth
     * the chat state holder.
     */
    public AnimatedContentLambda(GalleryState galleryState, AnimatedColor animatedColor, PagerPositionState pagerState, int index, LaunchScope scope, ChatStateHolder chatStateHolder) {
        super(4);
        this.kind = 1;
        this.first = galleryState;
        this.animatedColor = animatedColor;
        this.second = pagerState;
        this.index = index;
        this.third = scope;
        this.fourth = chatStateHolder;
    }

    @Override // com.elvino.math.FourArgFunction
    public final Object call4(Object animated, Object forTheState, Object optionalComposer, Object updateChangedFlags) {
        ModifierFactory modifierFactory = ModifierFactory.INSTANCE;
        switch (this.kind) {
            case 0:
                AnimatedContentReceiver animatedContent = (AnimatedContentReceiver) animated;
                GalleryState galleryState = (GalleryState) forTheState;
                ComposeContext composer = (ComposeContext) optionalComposer;
                int intValue = ((Number) updateChangedFlags).intValue();
                Checks.checkParamNotNull(animatedContent, "$this$AnimatedContent");
                ElementModifier modifier;
                // When the collected state is true the box gets the bare modifier; otherwise it
                // gets a pointer-input modifier built with Unit as its key and a
                // FlowCollectCoroutine handler.
                if (((Boolean) DirectExecutors.collectAsState(this.animatedColor, ColorKeys.INSTANCE, composer).getValue()).booleanValue()) {
                    modifier = modifierFactory;
                } else {
                    modifier = PointerInputModifiers.defaultPointerInput(modifierFactory, Unit.INSTANCE, new FlowCollectCoroutine(null));
                }
                ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                // Group keys are fixed integers that identify each call site in the slot table,
                // and the nested groups and node that follow make up the box layout.
                composerImpl.startReplaceableGroup(733328855);
                // Measure policy for the container, with children aligned to the top start corner.
                NodeMeasurePolicy rememberBoxMeasurePolicy = ComposeDrawingHelpers.rememberNode(ComposeConstants.TOP_START, false, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int compoundKeyHash = composerImpl.compoundKeyHash;
                LocalValueMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
                AppConstants appConstants = AppConstants.DEFAULT;
                appConstants.getClass();
                LocalDefaultFactory localDefaultFactory = BarDefaults.baseTheme;
                ComposerHost k = androidx.compose.ui.layout.a.k(modifier);
                // Emitting a layout node requires a NodeApplier; with any other applier the call
                // throws before a node is started.
                if (!(composerImpl.applier instanceof NodeApplier)) {
                    FutureFactory.throwApplierNotFound();
                    throw null;
                }
                composerImpl.startNode();
                // On first composition a new node is created from the factory; on recomposition
                // the existing node is reused instead.
                if (composerImpl.inserting) {
                    composerImpl.createNode(localDefaultFactory);
                } else {
                    composerImpl.useNode();
                }
                // Writes the measure policy and the current composition locals into the node
                // through their update blocks.
                DelayHelper.setValue(composerImpl, rememberBoxMeasurePolicy, BarDefaults.accentTone);
                DelayHelper.setValue(composerImpl, currentCompositionLocalMap, BarDefaults.secondaryTone);
                UpdateBlock updateBlock = BarDefaults.surfaceTone;
                // The compound key hash is written only when inserting or when it differs from the
                // remembered one, which avoids redundant node updates on recomposition.
                if (composerImpl.inserting || !Checks.equal(composerImpl.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                    ReflectionHelper.updateIfChanged(compoundKeyHash, composerImpl, compoundKeyHash, updateBlock);
                }
                ReflectionHelper.emitNode(0, k, new NodeKey(composerImpl), composerImpl, 2058660585);
                androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
                // A non-null gallery state replaces the chat screen. The two branches open groups
                // with different keys, so switching between them discards the other branch's slots
                // instead of reusing them.
                if (galleryState != null) {
                    composerImpl.startReplaceableGroup(812099172);
                    // Passes the caller's flag bits shifted down by three and masked with 14; for
                    // example, flags 48 give (48 >> 3) & 14 = 6.
                    Checks.showGallery(galleryState, androidx.compose.foundation.layout.a.l(boxScope.a(modifierFactory)), composerImpl, (intValue >> 3) & 14, 0);
                } else {
                    composerImpl.startReplaceableGroup(812099395);
                    PagingItems pagingItems = (PagingItems) this.second;
                    AnimatedColor animatedColor = (AnimatedColor) this.first;
                    int i = PagingItems.DEFAULT_INDEX;
                    int num = this.index;
                    // The stored int is shifted into flag positions for ChatScreen. With 6, i2 is
                    // 48, so (48 & 112) | 70 gives 118, the masks 896 and 7168 add nothing, and (6
                    // << 9) & 3670016 is 0, giving 118 in total.
                    int i2 = num << 3;
                    AppUtils.ChatScreen(boxScope, pagingItems, animatedColor, this.animatedColor, (ScrollableListState) this.third, null, (SingleArgFunction) this.fourth, composerImpl, (i2 & 7168) | ((i2 & 112) | 70 | (i2 & 896)) | ((num << 9) & 3670016), 16);
                }
                CommonUtils.writeFourFlags(composerImpl, false, false, true, false);
                composerImpl.endReplaceableGroup(false);
                break;
            default:
                HorizontalPagerScope pagerScope = (HorizontalPagerScope) animated;
                // The pager passes the page number as the second argument. It indexes the gallery
                // list directly, so it must lie within the list's bounds.
                int intValue2 = ((Number) forTheState).intValue();
                ComposeContext composer3 = (ComposeContext) optionalComposer;
                ((Number) updateChangedFlags).intValue();
                Checks.checkParamNotNull(pagerScope, "$this$HorizontalPager");
                GalleryState gallery = (GalleryState) this.first;
                ParcelableModel parcelableModel = (ParcelableModel) gallery.list.get(intValue2);
                FillElement fillElement = androidx.compose.foundation.layout.d.c;
                Integer valueOf = Integer.valueOf(intValue2);
                PagerPositionState pagerState = (PagerPositionState) this.second;
                ComposeContextImpl composerImpl2 = (ComposeContextImpl) composer3;
                composerImpl2.startReplaceableGroup(511388516);
                // The non-short-circuit | makes both changed calls run, so each value is recorded
                // even when the first already differs. The callback is rebuilt only when one of
                // them changed or the slot is still empty on first composition.
                boolean changed = composerImpl2.changed(valueOf) | composerImpl2.changed(pagerState);
                Object rememberedValue = composerImpl2.rememberedValue();
                if (changed || rememberedValue == ComposeConstants.EMPTY_SLOT) {
                    rememberedValue = new PagerCallback(intValue2, pagerState, 1);
                    composerImpl2.updateRememberedValue(rememberedValue);
                }
                composerImpl2.endReplaceableGroup(false);
                // The item is rendered with state collected through the remembered callback and
                // with the value rememberCached yields from a PagerItemComposable with no keys;
                // 3072 is passed as its changed flags.
                PagerItemRenderer.render(parcelableModel, DirectExecutors.collectAsState(this.animatedColor, (SingleArgFunction) rememberedValue, composerImpl2), CoroutineUtils.rememberCached(new Object[0], new PagerItemComposable(intValue2, pagerState, (LaunchScope) this.third, (ChatStateHolder) this.fourth, gallery), composerImpl2), fillElement, composerImpl2, 3072, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
