/*
 * Packs several three-argument callbacks into one class, picking the behaviour by the kind fixed
 * at construction and casting the stored data and callback to whatever that case needs. invoke2 is
 * the entry point: kinds 1, 2 and 3 hand the modifier and composer to composeModifier, which
 * switches on kind again, giving 1 and 2 their own branches while 3 falls to its default. The
 * other kinds measure a layout, apply a typeface span, draw a rotating plus icon, show a popup or
 * lay out a hinted text field. Each composable branch keeps its objects in composer slots, so its
 * startGroup and endGroup calls must stay balanced and in order.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.graphics.Typeface;
import android.text.Spannable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import com.elvino.math.ui.compose_common.FieldState;
import com.elvino.math.utils.ImageData$ImageRes;

import kotlin.Unit;

public final class ComposeLambdaDispatcher extends Lambda<Object> implements FlowBuilderFn {
    public final int kind;
    public final Object data;
    public final Object callback;

    /**
     * Takes data before callback, while the other constructor takes them in the opposite order, so
     * callers must match the argument order to the constructor they pick. super(3) declares an
     * arity of three.
     */
    public ComposeLambdaDispatcher(int kind, Object data, Function1 callback) {
        super(3);
        this.kind = kind;
        this.data = data;
        this.callback = callback;
    }

    public ComposeLambdaDispatcher(int kind, Object callback, Object data) {
        super(3);
        this.kind = kind;
        this.callback = callback;
        this.data = data;
    }

    /**
     * Builds a remembered modifier for kinds 1, 2 and 3. Each branch reads a slot with nextSlot
     * and builds a new object only when the slot holds the EMPTY marker or a tracked input
     * changed. It then stores that object with updateSlot, so the same instance is reused across
     * recompositions.
     */
    public final UiModifier composeModifier(UiModifier modifier, ComposerApi composer) {
        SlotMarker empty = ComposeConstants.EMPTY;
        int kind = this.kind;
        Object data = this.data;
        Object callback = this.callback;
        switch (kind) {
            case 1: {
                ComposerEngine engine = (ComposerEngine) composer;
                engine.startGroup(-353972293);
                EffectFactory factory = (EffectFactory) callback;
                // A null callback falls back to the default effect factory. The modifier is
                // rebuilt only when the composer reports the created effect instance as changed.
                EffectInstance instance = (factory == null ? DefaultEffects.FACTORY : factory).create((InteractionState) data, engine);
                engine.startGroup(1157296644);
                boolean changed = engine.changed(instance);
                Object slot = engine.nextSlot();
                if (changed || slot == empty) {
                    slot = new EffectModifier(instance);
                    engine.updateSlot(slot);
                }
                engine.endGroup(false);
                EffectModifier effectModifier = (EffectModifier) slot;
                engine.endGroup(false);
                return effectModifier;
            }
            case 2: {
                ComposerEngine engine = (ComposerEngine) composer;
                engine.startGroup(-102778667);
                engine.startGroup(773894976);
                engine.startGroup(-492369756);
                // The coroutine scope is created once, on the first composition, and reused
                // afterwards.
                Object scopeSlot = engine.nextSlot();
                if (scopeSlot == empty) {
                    CoroutineContextRef context = EffectsHelper.createScopeContext(engine);
                    RememberedScope rememberedScope = new RememberedScope(context);
                    engine.updateSlot(rememberedScope);
                    scopeSlot = rememberedScope;
                }
                engine.endGroup(false);
                LaunchScope scope = ((RememberedScope) scopeSlot).scope;
                engine.endGroup(false);
                engine.startGroup(-492369756);
                Object stateSlot = engine.nextSlot();
                if (stateSlot == empty) {
                    // The press state starts as null and, like the scope, is stored only once.
                    stateSlot = StateFactory.mutableStateOf(null);
                    engine.updateSlot(stateSlot);
                }
                engine.endGroup(false);
                MutableValue pressState = (MutableValue) stateSlot;
                // The callback goes through rememberUpdated, and the pointer block receives that
                // state rather than the raw function.
                MutableValue currentCallback = StateFactory.rememberUpdated((Function1) callback, engine);
                InteractionKey key = (InteractionKey) data;
                engine.startGroup(511388516);
                boolean changed = engine.changed(pressState) | engine.changed(key);
                Object effectSlot = engine.nextSlot();
                // The effect lambda depends on both pressState and key, so a change in either
                // replaces it; disposableEffect itself is keyed on key.
                if (changed || effectSlot == empty) {
                    effectSlot = new CallbackLambda(12, pressState, key);
                    engine.updateSlot(effectSlot);
                }
                engine.endGroup(false);
                EffectsHelper.disposableEffect(key, (Function1) effectSlot, engine);
                PointerInputBlock pointerInputBlock = new PointerInputBlock(scope, pressState, key, currentCallback, null);
                SuspendPointerInputElement suspendPointerInputElement = new SuspendPointerInputElement(key, null, pointerInputBlock, 6);
                engine.endGroup(false);
                return suspendPointerInputElement;
            }
            default: {
                ComposerEngine engine = (ComposerEngine) composer;
                engine.startGroup(759876635);
                ValueProvider provider = (ValueProvider) data;
                AnimationSpecRef spec = AnimationDefaults.SPRING;
                // This default branch is reached by kind 3; the target state is built from the
                // provider only when the slot is empty.
                Object targetSlot = ReflectionHelper.beginGroups(engine, -1589795249, -492369756);
                if (targetSlot == empty) {
                    targetSlot = StateFactory.stateOf(provider);
                    engine.updateSlot(targetSlot);
                }
                engine.endGroup(false);
                AnimatedColor target = (AnimatedColor) targetSlot;
                engine.startGroup(-492369756);
                Object animatorSlot = engine.nextSlot();
                // The animator is seeded from the target's current packed value, with a fixed
                // converter and a visibility threshold. This slot is filled only once, so later
                // target values reach the animator only through the AnimateToTarget effect below.
                if (animatorSlot == empty) {
                    long packed = ((DelayedValue) target.getValue()).packed;
                    DelayedValue initial = new DelayedValue(packed);
                    ValueConverter converter = AnimationDefaults.CONVERTER;
                    long threshold = AnimationDefaults.VISIBILITY_THRESHOLD;
                    DelayedValue thresholdValue = new DelayedValue(threshold);
                    animatorSlot = new Animator(initial, converter, thresholdValue, 8);
                    engine.updateSlot(animatorSlot);
                }
                engine.endGroup(false);
                Animator animator = (Animator) animatorSlot;
                // The effect is keyed on the constant Unit.INSTANCE, so its key never changes
                // between recompositions.
                EffectsHelper.launchedEffect(Unit.INSTANCE, new AnimateToTarget(target, animator, null), engine);
                AnimatorState state = animator.state;
                engine.endGroup(false);
                Function1 modifierFactory = (Function1) callback;
                engine.startGroup(1157296644);
                boolean changed = engine.changed(state);
                Object readerSlot = engine.nextSlot();
                // The reader is rebuilt only when the animator state object changes, and the
                // stored callback turns it into the returned modifier.
                if (changed || readerSlot == empty) {
                    readerSlot = new StateReader(state, 4);
                    engine.updateSlot(readerSlot);
                }
                engine.endGroup(false);
                UiModifier result = (UiModifier) modifierFactory.invoke(readerSlot);
                engine.endGroup(false);
                return result;
            }
        }
    }

    @Override
    public final Object invoke2(Object first, Object second, Object third) {
        ModifierRoot root = ModifierRoot.INSTANCE;
        int kind = this.kind;
        int fallbackFlag = 2;
        int zero = 0;
        Object data = this.data;
        Object callback = this.callback;
        switch (kind) {
            case 0: {
                Resolvable resolvable = (Resolvable) first;
                MeasuredItem measured = ((Constraints2) second).measure(((TimeKey) third).value);
                long size;
                // During a lookahead pass, the callback decides from the data's current size
                // whether the content gets space. A false answer gives a packed size of 0, so both
                // width and height become 0. Otherwise the measured x and y are packed, and the
                // width is read back from the upper 32 bits.
                if (resolvable.isLookahead() && !(Boolean) ((Function1) callback).invoke(((SizeSource) data).currentSize())) {
                    size = 0L;
                } else {
                    size = UiUtils.packInts(measured.x, measured.y);
                }
                int width = (int) (size >> 32);
                int height = IntSizeValue.getHeight(size);
                MeasureBlock measureBlock = new MeasureBlock(1, measured);
                return resolvable.layout(width, height, EmptyMap.INSTANCE, measureBlock);
            }
            // Kinds 1, 2 and 3 all delegate to composeModifier, whose own switch on kind tells
            // them apart.
            case 1: {
                UiModifier modifier = (UiModifier) first;
                ComposerApi composer = (ComposerApi) second;
                ((Number) third).intValue();
                return composeModifier(modifier, composer);
            }
            case 2: {
                UiModifier modifier = (UiModifier) first;
                ComposerApi composer = (ComposerApi) second;
                ((Number) third).intValue();
                return composeModifier(modifier, composer);
            }
            case 3: {
                UiModifier modifier = (UiModifier) first;
                ComposerApi composer = (ComposerApi) second;
                ((Number) third).intValue();
                return composeModifier(modifier, composer);
            }
            case 4: {
                SpanStyleSpec spanStyleSpec = (SpanStyleSpec) first;
                int start = ((Number) second).intValue();
                int end = ((Number) third).intValue();
                Spannable spannable = (Spannable) callback;
                FourArgFunction typefaceResolver = (FourArgFunction) data;
                FontFamilyRef family = spanStyleSpec.family;
                FontWeightValue specWeight = spanStyleSpec.weight;
                // Missing style parts get defaults: weight DEFAULT, style value 0 and mode value
                // 1. This means a spec with no font fields still resolves a typeface through the
                // four-argument resolver.
                FontWeightValue weight = specWeight == null ? FontWeightValue.DEFAULT : specWeight;
                StyleValue specStyle = spanStyleSpec.style;
                int styleValue = specStyle != null ? specStyle.value : zero;
                StyleValue style = new StyleValue(styleValue);
                ModeValue specMode = spanStyleSpec.mode;
                int modeValue = specMode != null ? specMode.value : 1;
                Typeface typeface = (Typeface) typefaceResolver.call4(family, weight, style, new ModeValue(modeValue));
                // The span covers start to end on the spannable held as callback.
                spannable.setSpan(new TypefaceOrFeatureSpan(typeface, 1), start, end, 33);
                return Unit.INSTANCE;
            }
            case 5: {
                InputScope inputScope = (InputScope) first;
                ComposerApi composer = (ComposerApi) second;
                int changedFlags = ((Number) third).intValue();
                Checks.checkParameterNotNull(inputScope, "$this$Input");
                ComposerEngine engine;
                // When no bits under mask 0xe are set, 4 is added if the composer sees inputScope
                // as changed, and 2 otherwise. The group is skipped only when the result masked
                // with 0x5b equals 18 and the composer is skipping. For example, incoming flags of
                // 16 with an unchanged scope become 18 and can skip, while incoming flags of 0
                // become 2 and recompose.
                if ((((changedFlags & 0xe) == 0 ? changedFlags | (((ComposerEngine) composer).changed(inputScope) ? 4 : fallbackFlag) : changedFlags) & 0x5b) == 18
                        && (engine = (ComposerEngine) composer).isSkipping()) {
                    engine.skipGroup();
                } else {
                    // The icon turns to 45 degrees while the boolean state in data is true and
                    // back to 0 when it is false.
                    AnimatedColor rotation = FloatAnimations.animate(((Boolean) ((AnimatedColor) data).getValue()).booleanValue() ? 45.0F : 0.0F, null,
                            "PlusIconRotationAnimation", composer, 3072, 22);
                    long tint = UiUtils.colorResource(R.color.primary_light, composer);
                    ImageData$ImageRes imageRes = new ImageData$ImageRes(R.drawable.ic_plus);
                    Function1 onClick = (Function1) callback;
                    ComposerEngine engine2 = (ComposerEngine) composer;
                    engine2.startGroup(-492369756);
                    Object slot = engine2.nextSlot();
                    // The modifier chain holds the rotation layer, the click callback, the tint
                    // and the shape. It is built only when the slot is empty and reused on later
                    // compositions.
                    if (slot == ComposeConstants.EMPTY) {
                        UiModifier rotated = androidx.compose.ui.graphics.a.l(root, new RotationLayer(rotation, 3));
                        ShapeRef shape = ShapeDefaults.DEFAULT;
                        UiModifier sized = androidx.compose.foundation.layout.d.k(androidx.compose.foundation.a.c(androidx.compose.foundation.layout.a.o(androidx.compose.foundation.a.i(androidx.compose.ui.draw.a.a(rotated,
                                shape), false, new ClickCallback(3, onClick), 7), 4), tint, shape), 36);
                        VerticalAlign alignment = ComposeConstants.VERTICAL_ALIGNMENT;
                        slot = sized.then(new VerticalAlignElement(alignment));
                        engine2.updateSlot(slot);
                    }
                    engine2.endGroup(false);
                    ImageComposables.drawImage(imageRes, (UiModifier) slot, null, null, engine2, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Shows the popup held as callback, anchored to the view held as data, at the
                // given gravity and offsets.
                int gravity = ((Number) first).intValue();
                int x = ((Number) second).intValue();
                int y = ((Number) third).intValue();
                ((PopupWindow) callback).showAtLocation((View) data, gravity, x, y);
                return Unit.INSTANCE;
            }
            default: {
                TwoArgFunction textField = (TwoArgFunction) first;
                ComposerApi composer = (ComposerApi) second;
                int changedFlags = ((Number) third).intValue();
                Checks.checkParameterNotNull(textField, "textField");
                // Same changed-flag rule as kind 5, here tested with changedInstance against
                // textField.
                if ((changedFlags & 0xe) == 0) {
                    changedFlags |= ((ComposerEngine) composer).changedInstance(textField) ? 4 : fallbackFlag;
                }
                ComposerEngine engine;
                if ((changedFlags & 0x5b) == 18 && (engine = (ComposerEngine) composer).isSkipping()) {
                    engine.skipGroup();
                } else {
                    UiModifier modifier = androidx.compose.foundation.layout.d.c(PairFactory.scopedModifier((InputScope) callback, root));
                    BoxAlignment alignment = ComposeConstants.BOX_ALIGNMENT;
                    FieldState fieldState = (FieldState) data;
                    ComposerEngine engine2 = (ComposerEngine) composer;
                    engine2.startGroup(733328855);
                    MeasurePolicyRef measurePolicy = ComposeDrawingHelpers.rememberNode(alignment, false, engine2);
                    engine2.startGroup(-1323940314);
                    int keyHash = engine2.compoundKey;
                    LocalsMap locals = engine2.currentLocals();
                    AppConstants.DEFAULT.getClass();
                    NodeFactory nodeFactory = BarDefaults.baseTheme;
                    ComposableBlock content = androidx.compose.ui.layout.a.k(modifier);
                    // A composer whose applier is not an ApplierBase cannot host this node.
                    // invalidApplier is called, and if it returns, throw null raises a
                    // NullPointerException.
                    if (!(engine2.applier instanceof ApplierBase)) {
                        FutureFactory.invalidApplier();
                        throw null;
                    }
                    engine2.startNode();
                    // A new node is created on the inserting pass and the existing node is reused
                    // otherwise; the measure policy and locals are then written to it.
                    if (engine2.inserting) {
                        engine2.createNode(nodeFactory);
                    } else {
                        engine2.reuseNode();
                    }
                    DelayHelper.set(engine2, measurePolicy, BarDefaults.accentTone);
                    DelayHelper.set(engine2, locals, BarDefaults.secondaryTone);
                    KeySetter keySetter = BarDefaults.surfaceTone;
                    // The key hash is written only when inserting or when the stored slot value
                    // differs from it.
                    if (engine2.inserting || !Intrinsics.areEqual(engine2.nextSlot(), keyHash)) {
                        ReflectionHelper.applyKeyHash(keyHash, engine2, keyHash, keySetter);
                    }
                    ReflectionHelper.invokeContent(0, content, new NodeKey(engine2), engine2, 2058660585);
                    Number number = fieldState.hintTextRes;
                    engine2.startGroup(850681893);
                    // The hint is drawn only when hintTextRes is set. It uses the footnote style,
                    // copied with the hint color and a font size of 18 sp.
                    if (number != null) {
                        String hint = CoroutineScopeFactory.stringFromRes(number.intValue(), engine2);
                        UiModifier hintModifier = androidx.compose.foundation.layout.d.f(root);
                        TextStyleSpec footnote = ((TextStyles) engine2.consume(LocalTextStyles.KEY)).footnoteR;
                        long fontSize = DirectExecutors.sp(18);
                        ComposeFunctions.text(hint, hintModifier, TextStyleSpec.copy(16777212, UiUtils.colorResource(fieldState.hintColorRes, engine2), fontSize, 0L, null, footnote, null, null, null), null,
                                0, false, 0, 0, null, engine2, 48, 504);
                    }
                    engine2.endGroup(false);
                    // The text field is composed after the hint in the same box and receives only
                    // the changed bits under mask 0xe.
                    textField.invoke(engine2, changedFlags & 0xe);
                    // These closing calls mirror the opens above in reverse. The one passing true
                    // closes the node begun by startNode, and dropping or reordering any of them
                    // unbalances the composer's groups.
                    engine2.endGroup(false);
                    engine2.endGroup(true);
                    engine2.endGroup(false);
                    engine2.endGroup(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
