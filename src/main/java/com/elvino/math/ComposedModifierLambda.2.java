/*
 * Implements several three-argument composable lambdas in one class, with invoke routing on
 * variant to modifier building, measuring, text field decoration or task creation. Variants 1 and
 * 0 work together: composeModifier for variant 1 fills a remembered TextMeasureCache and returns a
 * layout modifier backed by a variant 0 instance over that cache, whose measure then sizes the
 * child from the cached size. The composable branches rely on the composer's remember slots,
 * comparing keys with changed() and storing results with updateRememberedValue, so groups must be
 * opened and closed in the same order on every pass.
 */
package com.elvino.math;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.compose.foundation.layout.FillElement;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves several composable lambdas, selected by variant. The type of state follows the
 * variant: TextMeasureCache (0), TextStyleSpec (1), OnScrollEventHandler (2), ValueState (3),
 * Function0 (4), ShimmerModifier or null (5), TaskSource (6), CallbackTarget otherwise.
 */
public final class ComposedModifierLambda extends Lambda<Object> implements FlowBuilderFn {
    /**
     * Selects the branch taken by invoke, composeModifier and measure; the state object must match
     * the type that branch casts it to.
     */
    public final int variant;
    /**
     * Cast to a different type in each branch, so a state of the wrong type for the variant fails
     * with ClassCastException only when the lambda is invoked.
     */
    public final Object state;

    public ComposedModifierLambda(Object obj, int i) {
        // Arity 3 covers each call shape used by invoke: modifier, composer and flags; measure
        // scope, measurable and constraints; or holder plus two arguments.
        super(3);
        this.variant = i;
        this.state = obj;
    }

    /**
     * Builds a modifier inside composition for variant 1, variant 2 and any other value, which
     * invoke uses for 5. Each branch opens its own replaceable group first and closes it just
     * before returning, so the composer's group stack is balanced whichever branch runs.
     */
    public final ModifierElement composeModifier(ModifierElement modifierElement, UiComposer composer) {
        // Sentinel that rememberedValue returns when the current slot has nothing stored yet; each
        // remember block below compares against it.
        EmptyMarker empty = ComposeDefaults.EMPTY;
        int variant = this.variant;
        Object state = this.state;
        switch (variant) {
            case 1: {
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // Variant 1 resolves the text style and typeface, measures a reference label only
                // when its inputs change, and returns a layout modifier sized from that
                // measurement.
                composerImpl.startReplaceableGroup(1582736677);
                DensityScope density = (DensityScope) composerImpl.consume(CompositionLocals.DENSITY);
                TypefaceResolver fontFamilyResolver = (TypefaceResolver) composerImpl.consume(CompositionLocals.TYPEFACE_RESOLVER);
                ScrollPosition pulse = (ScrollPosition) composerImpl.consume(CompositionLocals.SCROLL_POSITION);
                TextStyleSpec style = (TextStyleSpec) state;
                composerImpl.startReplaceableGroup(511388516);
                // The non-short-circuit | makes changed() run for both keys on every pass, so the
                // composer checks and records each key even when the first one already changed.
                boolean styleChanged = composerImpl.changed(style) | composerImpl.changed(pulse);
                Object resolvedStyle = composerImpl.rememberedValue();
                if (styleChanged || resolvedStyle == empty) {
                    // Recomputed only when the style or the scroll-position local changes;
                    // otherwise the style remembered from an earlier pass is reused.
                    resolvedStyle = CoroutineScopes.resolveDefaults(style, pulse);
                    composerImpl.updateRememberedValue(resolvedStyle);
                }
                composerImpl.endGroup(false);
                TextStyleSpec activeTextStyle = (TextStyleSpec) resolvedStyle;
                composerImpl.startReplaceableGroup(511388516);
                boolean resolverChanged = composerImpl.changed(fontFamilyResolver) | composerImpl.changed(activeTextStyle);
                Object typefaceState = composerImpl.rememberedValue();
                if (resolverChanged || typefaceState == empty) {
                    SpanStyleSpec spanStyle = activeTextStyle.spanStyle;
                    FontFamilySpec fontFamily = spanStyle.fontFamily;
                    FontWeightSpec weight = spanStyle.fontWeight;
                    // Missing font attributes fall back to defaults: NORMAL weight, style value 0
                    // and synthesis value 1.
                    FontWeightSpec fontWeight = weight == null ? FontWeightSpec.NORMAL : weight;
                    FontStyleSpec fontStyle = spanStyle.fontStyle;
                    int fontStyleValue = fontStyle != null ? fontStyle.value : 0;
                    FontSynthesisSpec fontSynthesis = spanStyle.fontSynthesis;
                    int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.value : 1;
                    // The resolver's result is remembered and cast to ValueState below, so its
                    // current value can be read through getValue on each pass.
                    typefaceState = ((FontResolver) fontFamilyResolver).resolve(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue);
                    composerImpl.updateRememberedValue(typefaceState);
                }
                composerImpl.endGroup(false);
                ValueState typeface = (ValueState) typefaceState;
                composerImpl.startReplaceableGroup(-492369756);
                Object cached = composerImpl.rememberedValue();
                // Created only when the slot is empty; later passes change fields of this same
                // cache instead of replacing it.
                if (cached == empty) {
                    cached = new TextMeasureCache(pulse, density, fontFamilyResolver, style, typeface.getValue());
                    composerImpl.updateRememberedValue(cached);
                }
                composerImpl.endGroup(false);
                TextMeasureCache cache = (TextMeasureCache) cached;
                Object value = typeface.getValue();
                // Measure again only when one of the inputs has changed.
                if (pulse != cache.direction || !UtilityFunctions.areEqual(density, cache.density) || !UtilityFunctions.areEqual(fontFamilyResolver, cache.resolver) || !UtilityFunctions.areEqual(activeTextStyle, cache.style) || !UtilityFunctions.areEqual(value, cache.typeface)) {
                    // direction is compared by identity and the other inputs with areEqual; all
                    // five are overwritten together so the next pass compares against the inputs
                    // actually used for this measurement.
                    cache.direction = pulse;
                    cache.density = density;
                    cache.resolver = fontFamilyResolver;
                    cache.style = activeTextStyle;
                    cache.typeface = value;
                    // The size is a packed long whose high 32 bits hold the width, which measure
                    // for variant 0 reads back with size >> 32.
                    cache.size = TextMeasureUtils.measureTextSize(activeTextStyle, density, fontFamilyResolver, TextMeasureUtils.DEFAULT_LABEL, 1);
                }
                // Wrapping the cache in a variant 0 instance means measuring through the returned
                // modifier calls measure with this cache as state, so layout always sees the most
                // recently stored size.
                ModifierElement result = androidx.compose.ui.layout.a.i(EmptyModifier.INSTANCE, new ComposedModifierLambda(cache, 0));
                composerImpl.endGroup(false);
                return result;
            }
            case 2: {
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // Variant 2 keeps a remembered size state and builds a modifier from the scroll
                // handler in state plus a density-aware callback bound to that size state.
                composerImpl.startReplaceableGroup(1980580247);
                DensityScope density2 = (DensityScope) composerImpl.consume(CompositionLocals.DENSITY);
                composerImpl.startReplaceableGroup(-492369756);
                Object sizeState = composerImpl.rememberedValue();
                if (sizeState == empty) {
                    // Starts from IntSizeValue(0L) and is created only when the slot is empty, so
                    // the same state object survives recomposition.
                    sizeState = StateFactory.mutableStateOf(new IntSizeValue(0L));
                    composerImpl.updateRememberedValue(sizeState);
                }
                composerImpl.endGroup(false);
                ChatStateHolder chatStateHolder = (ChatStateHolder) sizeState;
                // Built anew on each pass, unlike the callback below, which is remembered until
                // the state holder or the density changes.
                MultiCaseLambda multiCaseLambda = new MultiCaseLambda(6, (OnScrollEventHandler) state, chatStateHolder);
                composerImpl.startReplaceableGroup(511388516);
                boolean callbackChanged = composerImpl.changed(chatStateHolder) | composerImpl.changed(density2);
                Object callback = composerImpl.rememberedValue();
                if (callbackChanged || callback == empty) {
                    callback = new DensityStateLambda(density2, chatStateHolder, 1);
                    composerImpl.updateRememberedValue(callback);
                }
                composerImpl.endGroup(false);
                FlowAction flowAction = (FlowAction) callback;
                SizeValue unspecifiedSize = DefaultValues.UNSPECIFIED_SIZE;
                // Unlike the default branch, this result chains onto the incoming modifierElement
                // instead of replacing it.
                ModifierElement result = ComposeExtensions.applyModifier(modifierElement, new ComposeLambdaDispatcher(3, multiCaseLambda, flowAction));
                composerImpl.endGroup(false);
                return result;
            }
            default: {
                // The default branch, used for variant 5, draws a shimmer; when state is null it
                // first builds a ShimmerModifier from the theme composition local.
                UtilityFunctions.checkNotNullParameter(modifierElement, "$this$composed");
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                composerImpl.startReplaceableGroup(-1522903081);
                ShimmerModifier shimmerModifier = (ShimmerModifier) state;
                composerImpl.startReplaceableGroup(131081007);
                // A non-null ShimmerModifier passed in as state skips this whole block and is used
                // unchanged.
                if (shimmerModifier == null) {
                    ShimmerBounds bounds = ShimmerBounds.CUSTOM;
                    composerImpl.startReplaceableGroup(466348159);
                    ShimmerTheme theme = (ShimmerTheme) composerImpl.consume(IndicatorDefaults.LOCAL_THEME);
                    UtilityFunctions.checkNotNullParameter(theme, "theme");
                    composerImpl.startReplaceableGroup(1265936280);
                    // The theme width is converted to pixels with the current density before it
                    // goes into the effect.
                    float themeWidthPx = ((DensityScope) composerImpl.consume(CompositionLocals.DENSITY)).toPixels(theme.width);
                    composerImpl.startReplaceableGroup(1157296644);
                    boolean themeChanged = composerImpl.changed(theme);
                    Object effect = composerImpl.rememberedValue();
                    if (themeChanged || effect == empty) {
                        // Recreated only when the theme changes, so the same effect instance is
                        // passed to launchEffect below across passes with an unchanged theme.
                        effect = new ShimmerEffect(theme.animationSpec, theme.blendMode, theme.rotation, theme.colors, theme.colorStops, themeWidthPx);
                        composerImpl.updateRememberedValue(effect);
                    }
                    composerImpl.endGroup(false);
                    ShimmerEffect shimmerEffect = (ShimmerEffect) effect;
                    SectionFactory.launchEffect(shimmerEffect, new ShimmerAnimationTask(shimmerEffect, null), composerImpl);
                    composerImpl.endGroup(false);
                    composerImpl.startReplaceableGroup(1234290070);
                    // Display size in pixels; it is used only when bounds is WINDOW, but it is
                    // read and used as a remember key on every pass.
                    DisplayMetrics displayMetrics = ((Context) composerImpl.consume(AndroidLocals.CONTEXT)).getResources().getDisplayMetrics();
                    composerImpl.startReplaceableGroup(511388516);
                    boolean boundsChanged = composerImpl.changed(bounds) | composerImpl.changed(displayMetrics);
                    Object rect = composerImpl.rememberedValue();
                    if (boundsChanged || rect == empty) {
                        // WINDOW would cover the whole display from the origin and VIEW uses
                        // BoundsRect.ZERO; with bounds set to CUSTOM above, control reaches the
                        // last branch and the remembered rect is null.
                        if (UtilityFunctions.areEqual(bounds, ShimmerBounds.WINDOW)) {
                            rect = new BoundsRect(0.0f, 0.0f, displayMetrics.widthPixels, displayMetrics.heightPixels);
                        } else if (UtilityFunctions.areEqual(bounds, ShimmerBounds.VIEW)) {
                            rect = BoundsRect.ZERO;
                        } else {
                            if (!UtilityFunctions.areEqual(bounds, bounds)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            rect = null;
                        }
                        composerImpl.updateRememberedValue(rect);
                    }
                    composerImpl.endGroup(false);
                    BoundsRect boundsRect = (BoundsRect) rect;
                    composerImpl.endGroup(false);
                    composerImpl.startReplaceableGroup(1618982084);
                    boolean modifierChanged = composerImpl.changed(theme) | composerImpl.changed(shimmerEffect) | composerImpl.changed(boundsRect);
                    Object created = composerImpl.rememberedValue();
                    if (modifierChanged || created == empty) {
                        // Remembered on theme, effect and rect, so a change to any of them yields
                        // a new ShimmerModifier and, through the keys below, a new area job and
                        // draw modifier.
                        created = new ShimmerModifier(theme, shimmerEffect, boundsRect);
                        composerImpl.updateRememberedValue(created);
                    }
                    composerImpl.endGroup(false);
                    shimmerModifier = (ShimmerModifier) created;
                    composerImpl.endGroup(false);
                }
                composerImpl.endGroup(false);
                // The width comes from the modifier's own params, so a ShimmerModifier passed in
                // as state uses its own theme width rather than the composition local.
                float widthPx = ((DensityScope) composerImpl.consume(CompositionLocals.DENSITY)).toPixels(shimmerModifier.params.width);
                // Boxed width used together with rotation as the remember key for the area.
                Float widthValue = widthPx;
                ShimmerTheme params = shimmerModifier.params;
                Float rotation = params.rotation;
                composerImpl.startReplaceableGroup(511388516);
                boolean areaChanged = composerImpl.changed(widthValue) | composerImpl.changed(rotation);
                Object area = composerImpl.rememberedValue();
                if (areaChanged || area == empty) {
                    area = new ShimmerArea(widthPx, params.rotation);
                    composerImpl.updateRememberedValue(area);
                }
                composerImpl.endGroup(false);
                ShimmerArea shimmerArea = (ShimmerArea) area;
                // The collecting job is keyed on both the area and the modifier, so a change to
                // either one is a different key pair for launchEffectWithKeys.
                SectionFactory.launchEffectWithKeys(shimmerArea, shimmerModifier, new FlowCollectJob(shimmerModifier, shimmerArea, null), composerImpl);
                composerImpl.startReplaceableGroup(511388516);
                boolean drawChanged = composerImpl.changed(shimmerArea) | composerImpl.changed(shimmerModifier);
                Object draw = composerImpl.rememberedValue();
                if (drawChanged || draw == empty) {
                    // The draw modifier combines the area with the modifier's effect and is what
                    // this branch returns, in place of modifierElement rather than chained onto
                    // it.
                    draw = new ShimmerDrawModifier(shimmerArea, shimmerModifier.effect);
                    composerImpl.updateRememberedValue(draw);
                }
                composerImpl.endGroup(false);
                ShimmerDrawModifier drawModifier = (ShimmerDrawModifier) draw;
                composerImpl.endGroup(false);
                return drawModifier;
            }
        }
    }

    /**
     * Lays out a single measurable for variant 0 and for any other value, which invoke uses for 3;
     * j is the packed constraints value unwrapped from TimeKey by invoke.
     */
    public final MeasureOutcome measure(Resolvable resolvable, Constraints2 constraints2, long j) {
        EmptyLinesMap alignmentLines = EmptyLinesMap.INSTANCE;
        int variant = this.variant;
        Object state = this.state;
        switch (variant) {
            case 0: {
                FillElement fillElement = androidx.compose.foundation.layout.d.a;
                long size = ((TextMeasureCache) state).size;
                // Width and height from the cached size are each clamped into the incoming min and
                // max before being passed to TimeKey.copy. Example: a cached width of 300 with min
                // 0 and max 200 becomes 200, and a height of 40 with min 48 becomes 48.
                PlacedItem placed = constraints2.measure(TimeKey.copy(j, UtilityFunctions.coerceIn((int) (size >> 32), TimeKey.minWidth(j), TimeKey.maxWidth(j)), 0,
                        UtilityFunctions.coerceIn(IntSizeValue.height(size), TimeKey.minHeight(j), TimeKey.maxHeight(j)), 0, 10));
                // The layout reports exactly the child's measured width and height and has no
                // alignment lines.
                return resolvable.layout(placed.width, placed.height, alignmentLines, new PlacementLambda(5, placed));
            }
            default: {
                UtilityFunctions.checkNotNullParameter(resolvable, "$this$layout");
                UtilityFunctions.checkNotNullParameter(constraints2, "m");
                // The state's current float is truncated toward zero before it goes to
                // constraintsOf, so 42.7 becomes 42.
                PlacedItem placed = constraints2.measure(ConstraintsFactory.constraintsOf(0, (int) ((Number) ((ValueState) state).getValue()).floatValue()));
                // Reports zero width and the child's height, whatever width the child measured.
                return resolvable.layout(0, placed.height, alignmentLines, new PlacementLambda(10, placed));
            }
        }
    }

    // Variants 1, 2 and 5 build composed modifiers, 0 and 3 measure, 4 decorates a text field.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Read once here; the task-building branch at the end passes it to the new lambda.
        Object state = this.state;
        int variant = this.variant;
        switch (variant) {
            case 0:
                return measure((Resolvable) obj, (Constraints2) obj2, ((TimeKey) obj3).value);
            case 1: {
                ModifierElement modifierElement = (ModifierElement) obj;
                UiComposer composer = (UiComposer) obj2;
                ((Number) obj3).intValue();
                return composeModifier(modifierElement, composer);
            }
            case 2: {
                ModifierElement modifierElement = (ModifierElement) obj;
                UiComposer composer = (UiComposer) obj2;
                ((Number) obj3).intValue();
                return composeModifier(modifierElement, composer);
            }
            case 3:
                return measure((Resolvable) obj, (Constraints2) obj2, ((TimeKey) obj3).value);
            case 4: {
                BinaryFunction innerTextField = (BinaryFunction) obj;
                UiComposer composer = (UiComposer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                UtilityFunctions.checkNotNullParameter(innerTextField, "TextField");
                // Mask 14 covers bits 1 to 3; when none is set, they are filled from whether the
                // inner text field instance changed: 4 if it did, 2 if not.
                if ((changedFlags & 14) == 0) {
                    changedFlags |= ((UiComposerImpl) composer).changedInstance(innerTextField) ? 4 : 2;
                }
                UiComposerImpl skippingComposer;
                // Skips only when the masked bits equal 18 and the composer allows skipping.
                // Example: flags 18 give 18 & 91 = 18 and may skip, while flags 2 give 2 and
                // always recompose.
                if ((changedFlags & 91) == 18 && (skippingComposer = (UiComposerImpl) composer).isSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    float f = 16;
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    ModifierElement modifierElementF = androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.a.s(emptyModifier, 0.0f, f, 0.0f, 0.0f, 13), 76, 0.0f, 2));
                    // The background colour is read from the white colour resource on each pass.
                    long background = ComposeExtensions.colorResource(R.color.white, composer);
                    ModifierElement modifierElementP = androidx.compose.foundation.layout.a.p(androidx.compose.foundation.a.e(androidx.compose.foundation.a.c(modifierElementF, background, CornerShapes.rounded(12)), 2, androidx.compose.ui.graphics.a.c(4292927741L), CornerShapes.rounded(12)), 12, f);
                    Function0 valueProvider = (Function0) state;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    composerImpl.startReplaceableGroup(733328855);
                    // The rest of this branch emits a Box: a remembered measure policy, node
                    // creation or reuse, setters for policy, locals and key hash, then the hint
                    // and the inner field as children.
                    MeasurePolicyRef measurePolicy = ComposeDrawingHelpers.rememberBoxPolicy(ComposeDefaults.DEFAULT_ALIGNMENT, false, composerImpl);
                    composerImpl.startReplaceableGroup(-1323940314);
                    int keyHash = composerImpl.compoundKeyHash;
                    LocalValuesMap localValues = composerImpl.currentLocalMap();
                    AppConstants.DEFAULT.getClass();
                    LocalDefaultFactory nodeFactory = BarDefaults.baseTheme;
                    ComposerHost content = androidx.compose.ui.layout.a.k(modifierElementP);
                    // Box content needs a NodeApplier; with any other applier invalidApplier is
                    // called, and if it returns, throw null raises a NullPointerException.
                    if (!(composerImpl.applier instanceof NodeApplier)) {
                        FutureFactory.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    // A new node is created while inserting; on recomposition the existing node is
                    // reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    DelayHelper.set(composerImpl, measurePolicy, BarDefaults.accentTone);
                    DelayHelper.set(composerImpl, localValues, BarDefaults.secondaryTone);
                    NodeSetter setKeyHash = BarDefaults.surfaceTone;
                    // The key hash is written only on insertion or when the stored value differs
                    // from the current hash.
                    if (composerImpl.inserting || !UtilityFunctions.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                        ReflectionHelper.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    CommonUtils.writeTwoSizes(0, content, new NodeKey(composerImpl), composerImpl, 2058660585, -1633999212);
                    // Show the hint only while the field is empty.
                    if (((CommentInputState) valueProvider.invoke()).content.text.length() == 0) {
                        // The hint uses the body typography with its colour replaced by the text_2
                        // resource.
                        String hint = CoroutineScopes.stringResource(R.string.expert_review_comment_hint, composerImpl);
                        TextStyleSpec bodyStyle = ((TextStyles) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).body;
                        ComposeFunctions.text(hint, null, TextStyleSpec.copyWith(16777214, ComposeExtensions.colorResource(R.color.text_2, composerImpl), 0L, 0L, null, bodyStyle, null, null, null), null, 0, false, 0, 0, null, composerImpl, 0, 506);
                    }
                    composerImpl.endGroup(false);
                    // The inner field is emitted after the hint, so it is the later child of the
                    // Box; only bits 1 to 3 of the flags are forwarded to it.
                    innerTextField.invoke(composerImpl, changedFlags & 14);
                    // These closes must stay in step with the groups and the node opened above;
                    // endGroup(true) is the one that pairs with the node, and changing the order
                    // unbalances the composer.
                    composerImpl.endGroup(false);
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(false);
                    composerImpl.endGroup(false);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ModifierElement modifierElement = (ModifierElement) obj;
                UiComposer composer = (UiComposer) obj2;
                ((Number) obj3).intValue();
                return composeModifier(modifierElement, composer);
            }
            default: {
                // Variant 6 and any other variant return a new lambda rather than Unit: a
                // ScopedTask over the third argument, the TaskSource and the holder, or
                // ScreenCallbacks built from 29, the CallbackTarget and the second argument.
                CoroutineHolder holder = (CoroutineHolder) obj;
                Lambda task;
                switch (variant) {
                    case 6:
                        task = new ScopedTask(obj3, (TaskSource) state, holder);
                        break;
                    default:
                        task = new ScreenCallbacks(29, (CallbackTarget) state, obj2);
                        break;
                }
                return task;
            }
        }
    }
}
