/*
 * Builds the composable pieces of a text-entry bar and a few small indicators: an input row
 * holding a leading slot, a weighted text field and an icon toggle; a toggle icon button; an
 * endlessly looping progress drawing; a title with an underline bar; and a drawn countdown whose
 * starting color depends on how much of its total is left. Each function folds every argument into
 * a packed dirty mask by comparing it with the previous composition. It skips its body when all
 * arguments compare unchanged and the composer allows skipping; otherwise it substitutes any
 * defaults and emits content. It then stores an update block on its restart scope so the same
 * arguments can be replayed. InputField drives the others, calling the leading content,
 * InputFieldRow and ToggleButton in that order inside one row node, and state outlives
 * recompositions through remembered slots.
 */
package com.elvino.math.ui.compose_common;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.VerticalAlignElement;

import com.elvino.math.R;
import com.elvino.math.Action1;
import com.elvino.math.Animatable3;
import com.elvino.math.AnimationFactories;
import com.elvino.math.AnimationSpecs;
import com.elvino.math.AppConstants;
import com.elvino.math.ArrangementType;
import com.elvino.math.Arrangements;
import com.elvino.math.ArrayCopies;
import com.elvino.math.AttachListener;
import com.elvino.math.BarDefaults;
import com.elvino.math.BooleanLambda;
import com.elvino.math.BoxScopeImpl;
import com.elvino.math.ChatStateHolder;
import com.elvino.math.Checks;
import com.elvino.math.ClickableLambda;
import com.elvino.math.ColorAnimationKt;
import com.elvino.math.ColorResources;
import com.elvino.math.ColorValue;
import com.elvino.math.CommonUtils;
import com.elvino.math.CommonUtils2;
import com.elvino.math.ComposeDefaults;
import com.elvino.math.ComposeFunctions;
import com.elvino.math.ComposeHelpers;
import com.elvino.math.ComposeLambdaDispatcher;
import com.elvino.math.ComposerConstants;
import com.elvino.math.ComposerEmpty;
import com.elvino.math.ComposerHost;
import com.elvino.math.CompositionLocals;
import com.elvino.math.CoroutineHolder;
import com.elvino.math.CoroutineScopeRef;
import com.elvino.math.CoroutineUtils;
import com.elvino.math.CountdownTimerDraw;
import com.elvino.math.CountdownTimerUpdate;
import com.elvino.math.CursorColors;
import com.elvino.math.DatabaseQueryRunner;
import com.elvino.math.DelayHelper;
import com.elvino.math.DirectExecutors;
import com.elvino.math.EasingCurves;
import com.elvino.math.EmptyLambda;
import com.elvino.math.FlowBuilderFn;
import com.elvino.math.FocusController;
import com.elvino.math.IconPainter;
import com.elvino.math.InlineValue;
import com.elvino.math.InsetsSnapshot;
import com.elvino.math.IoDispatcher;
import com.elvino.math.LayoutListener;
import com.elvino.math.LayoutMeasurer;
import com.elvino.math.LayoutPolicy;
import com.elvino.math.LifecycleHolder;
import com.elvino.math.LoadingIndicatorUpdate;
import com.elvino.math.LocalDefaultFactory;
import com.elvino.math.LocalValuesMap;
import com.elvino.math.Locals;
import com.elvino.math.LoopAnimationState;
import com.elvino.math.LoopingSpec;
import com.elvino.math.ModifierFactory;
import com.elvino.math.MultiCaseLambda;
import com.elvino.math.MutableStateFlowHolder;
import com.elvino.math.NodeApplier;
import com.elvino.math.NodeKey;
import com.elvino.math.ObservableFlag;
import com.elvino.math.ProgressAnimator;
import com.elvino.math.ProgressClick;
import com.elvino.math.ProgressDisposable;
import com.elvino.math.ProgressEffectBlock;
import com.elvino.math.ReflectionHelper;
import com.elvino.math.RememberUtils;
import com.elvino.math.RestartScope;
import com.elvino.math.RowScopeMarker;
import com.elvino.math.SaverDefaults;
import com.elvino.math.ScaledTimingSpec;
import com.elvino.math.SectionFactory;
import com.elvino.math.SelectionRange;
import com.elvino.math.SetBlock;
import com.elvino.math.ShapeFactory;
import com.elvino.math.SpacedArrangement;
import com.elvino.math.StateHolders;
import com.elvino.math.StateObserverEffect;
import com.elvino.math.TextData;
import com.elvino.math.TextInputValue;
import com.elvino.math.TextStyleData;
import com.elvino.math.TextStyles;
import com.elvino.math.TextUpdate;
import com.elvino.math.ThemeDefaults;
import com.elvino.math.ThemePairs;
import com.elvino.math.ToggleButtonUpdate;
import com.elvino.math.UiComposer;
import com.elvino.math.UiComposerImpl;
import com.elvino.math.UiModifier;
import com.elvino.math.ValueConverter;
import com.elvino.math.VerticalAlignmentType;
import com.elvino.math.ViewInsetsUtils;
import com.elvino.math.ViewUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds only static composable functions and has no instance state, so nothing here creates an
 * instance of it.
 */
public abstract class FieldComponents {

    /**
     * Bit i of defaults marks parameter i (modifier, state, onTextChanged, onToggle,
     * leadingContent) as omitted. changed packs three bits per parameter: the modifier sits in
     * 0xe, the state in 0x70, onTextChanged in 0x380, onToggle in 0x1c00 and the content in
     * 0xe000. Bit 0 lies outside every slot.
     */
    public static final void InputField(UiModifier modifier, FieldState state, Action1 onTextChanged, Action1 onToggle, FlowBuilderFn leadingContent, UiComposer composer, int changed, int defaults) {
        Checks.checkNotNullParameter(onTextChanged, "onTextChanged");
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(517965739);
        int modifierDefault = defaults & 1;
        UiModifier currentModifier;
        int dirty;
        // An omitted modifier gets its slot filled with 6 and is not compared. A caller-supplied
        // slot of zero means the caller passed no verdict, so the composer is asked and 4
        // (changed) or 2 (same) is recorded. A non-zero slot is trusted as given.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        FieldState currentState;
        // The state slot follows the same scheme at 32 (changed) and 16 (same). An omitted state
        // is recorded as 16 here, and its slot is cleared again once the default object is chosen.
        if ((changed & 0x70) == 0) {
            int stateBits;
            if ((defaults & 2) == 0) {
                currentState = state;
                if (composerImpl.changed(state)) {
                    stateBits = 32;
                } else {
                    stateBits = 16;
                }
            } else {
                currentState = state;
                stateBits = 16;
            }
            dirty |= stateBits;
        } else {
            currentState = state;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onTextChanged) ? 256 : 128;
        }
        int onToggleDefault = defaults & 8;
        Action1 currentOnToggle;
        if (onToggleDefault != 0) {
            dirty |= 0xc00;
            currentOnToggle = onToggle;
        } else if ((changed & 0x1c00) == 0) {
            currentOnToggle = onToggle;
            dirty |= composerImpl.changedInstance(onToggle) ? 2048 : 1024;
        } else {
            currentOnToggle = onToggle;
        }
        int contentDefault = defaults & 0x10;
        FlowBuilderFn currentContent;
        if (contentDefault != 0) {
            dirty |= 0x6000;
            currentContent = leadingContent;
        } else if ((0xe000 & changed) == 0) {
            currentContent = leadingContent;
            dirty |= composerImpl.changedInstance(leadingContent) ? 16384 : 8192;
        } else {
            currentContent = leadingContent;
        }
        // 9362 is 2+16+128+1024+8192, the "same" value in all five slots. The body is skipped only
        // when every argument compares unchanged and the composer reports skipping. Bit 0 is also
        // inside the 0xb6db mask, so a set low bit forces the body to run.
        if ((0xb6db & dirty) == 9362 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // When bit 0 of changed is set and the stored defaults are still valid, the defaults
            // group is skipped and the values chosen in an earlier composition stay in effect. The
            // state slot is still cleared if the state was omitted.
            if ((changed & 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = ModifierFactory.empty;
                }
                if ((defaults & 2) != 0) {
                    // A fresh default state object is built here. Clearing its slot to zero makes
                    // InputFieldRow, which receives these bits, compare the state itself instead
                    // of trusting the parent's verdict.
                    currentState = new FieldState(null, 0, false, false, 0, null, 0, null, 255);
                    dirty &= ~0x70;
                }
                if (onToggleDefault != 0) {
                    currentOnToggle = EmptyLambda.INSTANCE;
                }
                if (contentDefault != 0) {
                    // The default leading content is built from currentState, so it sees the same
                    // state object (passed or default) as the rest of the row.
                    currentContent = DatabaseQueryRunner.composableLambda(composerImpl, -15774935, new FieldContentLambda(currentState));
                }
            }
            composerImpl.endDefaults();
            // Holds a saveable boolean whose value is read once below as the initial flag and is
            // handed to the observer effect, which receives this holder.
            ChatStateHolder savedFlag = RememberUtils.rememberSaveable(new Object[0], ThemeDefaults.DEFAULT, SaverDefaults.DefaultSaver, composerImpl, 3144);
            View view = (View) composerImpl.consume(Locals.LocalView);
            Checks.checkNotNullParameter(view, "<this>");
            // The insets snapshot can be null; the visibility flag then starts as false.
            InsetsSnapshot insets = ViewInsetsUtils.getRootWindowInsets(view);
            composerImpl.startReplaceableGroup(-492369756);
            Object rememberedInsets = composerImpl.rememberedValue();
            if (rememberedInsets == ComposerConstants.Empty) {
                // Runs only on the first composition. The array keeps the observable flag, a
                // layout listener bound to the view and that flag, and a marker recording whether
                // the listener has been registered.
                ObservableFlag newFlag = StateHolders.toLiveData(CommonUtils2.booleanOrDefault(insets != null ? Boolean.valueOf(insets.impl.isVisible(8)) : null, false));
                rememberedInsets = new Object[]{newFlag, new LayoutListener(view, newFlag), Boolean.FALSE};
                composerImpl.updateRememberedValue(rememberedInsets);
            }
            composerImpl.endGroup(false);
            Object[] insetsEntry = (Object[]) rememberedInsets;
            ObservableFlag insetsVisible = (ObservableFlag) insetsEntry[0];
            LayoutListener layoutListener = (LayoutListener) insetsEntry[1];
            // Registration happens at most once per remembered entry. If the view is not attached,
            // the listener is removed at once and the marker stays false, so the next composition
            // tries again. Once attached, an attach-state listener holding the layout listener is
            // added and the marker is set.
            if (!(Boolean) insetsEntry[2]) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                if (!ViewUtils2.isAttached(view)) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                } else {
                    view.addOnAttachStateChangeListener(new AttachListener(view, view, layoutListener));
                    insetsEntry[2] = Boolean.TRUE;
                }
            }
            // A new wrapper is built on every composition, but it always wraps the same remembered
            // flag.
            MutableStateFlowHolder insetsState = new MutableStateFlowHolder(insetsVisible);
            composerImpl.startReplaceableGroup(-492369756);
            Object remembered = composerImpl.rememberedValue();
            if (remembered == ComposerConstants.Empty) {
                // The saved value is copied once, on first composition. This remembered slot has
                // no key, so later changes to savedFlag do not change initialFlag or the row
                // modifier that depends on it.
                remembered = ((Boolean) savedFlag.getValue()).booleanValue();
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.endGroup(false);
            boolean initialFlag = (Boolean) remembered;
            LifecycleHolder lifecycleOwner = (LifecycleHolder) composerImpl.consume(Locals.LocalLifecycleOwner);
            // The key is the constant Unit, so it never differs between compositions. The effect
            // gets the insets flag, the lifecycle owner and the saveable holder.
            SectionFactory.launchedEffect(Unit.INSTANCE, new StateObserverEffect(insetsState, lifecycleOwner, savedFlag, null), composerImpl);
            // The caller's modifier comes first, and the white background and later padding are
            // layered on top of it.
            UiModifier background = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.d(androidx.compose.foundation.layout.d.f(currentModifier),
                    ColorResources.colorResource(R.color.white, composerImpl)));
            // The same 4 is used for the row padding and for the gap between the row's children.
            float spacing = 4;
            UiModifier rowModifier = androidx.compose.foundation.layout.a.k(DirectExecutors.applyWhen(androidx.compose.foundation.layout.a.p(background, spacing, 6),
                    initialFlag), 1);
            ArrangementType startArrangement = Arrangements.start;
            SpacedArrangement arrangement = Arrangements.spacedBy(spacing);
            composerImpl.startReplaceableGroup(693286680);
            // Children are spaced 4 apart and aligned to the top by default; ToggleButton
            // overrides its own vertical alignment further down.
            LayoutPolicy measurePolicy = LayoutMeasurer.rememberMeasurePolicy(arrangement, ComposerConstants.Top, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerImpl.compoundKeyHash;
            LocalValuesMap localMap = composerImpl.currentCompositionLocalMap();
            AppConstants.DEFAULT.getClass();
            LocalDefaultFactory nodeFactory = BarDefaults.baseTheme;
            ComposerHost content = androidx.compose.ui.layout.a.k(rowModifier);
            // The row node can only be emitted through a NodeApplier. If invalidApplier returns,
            // throw null raises a NullPointerException, so composition stops either way.
            if (!(composerImpl.applier instanceof NodeApplier)) {
                InlineValue.invalidApplier();
                throw null;
            }
            composerImpl.validateNodeExpected();
            // While inserting, a new node is created from the factory; otherwise the node already
            // at this position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            DelayHelper.setNode(composerImpl, measurePolicy, BarDefaults.accentTone);
            DelayHelper.setNode(composerImpl, localMap, BarDefaults.secondaryTone);
            SetBlock setHash = BarDefaults.surfaceTone;
            // The compound key hash is written only when the node is new or the stored value
            // differs from the current hash.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
                ReflectionHelper.updateIfChanged(compoundKeyHash, composerImpl, compoundKeyHash, setHash);
            }
            ReflectionHelper.composeNode(0, content, new NodeKey(composerImpl), composerImpl, 2058660585);
            BoxScopeImpl rowScope = BoxScopeImpl.INSTANCE;
            // Shifting right by 9 moves the content slot (0xe000) into slot 1 (0x70), and 6 fills
            // the scope slot. For example, a content marked "same" is 8192, and 8192 >> 9 is 16,
            // which is "same" in slot 1.
            currentContent.invoke(rowScope, composerImpl, dirty >> 9 & 0x70 | 6);
            // The state (0x70) and onTextChanged (0x380) slots already sit where InputFieldRow
            // expects them, and the row scope slot is fixed at 6.
            InputFieldRow(rowScope, currentState, onTextChanged, composerImpl, dirty & 0x380 | (dirty & 0x70 | 6));
            int iconRes = currentState.iconRes;
            boolean toggled = currentState.toggled;
            // The click lambda is remembered with toggleKey as its only key. It is rebuilt only
            // when toggleKey changes and keeps the toggle handler and state it captured until
            // then.
            Function0 onClick = CoroutineUtils.rememberValue(new Object[]{currentState.toggleKey}, new MultiCaseLambda(27, currentOnToggle, currentState), composerImpl);
            VerticalAlignmentType alignment = ComposerConstants.CenterVertically;
            ToggleButton(iconRes, toggled, onClick, new VerticalAlignElement(alignment), composerImpl, 0, 0);
            CommonUtils.writeFourFlags(composerImpl, false, true, false, false);
        }
        // The update block captures the resolved arguments with the original changed and defaults,
        // so a replay calls InputField again and resolves the same defaults.
        RestartScope scope = composerImpl.restartScope();
        if (scope != null) {
            scope.updateBlock = new FieldStateUpdate(currentModifier, currentState, onTextChanged, currentOnToggle, currentContent, changed, defaults);
        }
    }

    /**
     * Bit i of defaults covers iconRes, toggled, onClick and modifier in that order, and each
     * takes a three-bit slot in changed starting at 0xe.
     */
    public static final void ToggleButton(int iconRes, boolean toggled, Function0 onClick, UiModifier modifier, UiComposer composer, int changed, int defaults) {
        Checks.checkNotNullParameter(onClick, "onClick");
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-256222028);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInt(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedBoolean(toggled) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        UiModifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0x1c00) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // 1170 is 2+16+128+1024, the "same" value in all four slots; bit 0 in the mask forces the
        // body when set.
        if ((dirty & 0x16db) == 1170 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Only the modifier has a substitute value. The other defaults bits only fill their
            // dirty slots, and the arguments are used as passed.
            if (modifierDefault != 0) {
                currentModifier = ModifierFactory.empty;
            }
            IconPainter painter = ArrayCopies.painterResource(iconRes, composerImpl);
            UiModifier clipped = androidx.compose.ui.draw.a.a(currentModifier, ShapeFactory.roundShape);
            Boolean toggledKey = toggled;
            // The layer block is keyed on toggled. It is rebuilt whenever toggled flips; otherwise
            // the same instance is reused, so the layer modifier built from it stays equal between
            // compositions.
            composerImpl.startReplaceableGroup(1157296644);
            boolean keyChanged = composerImpl.changed(toggledKey);
            Object remembered = composerImpl.rememberedValue();
            if (keyChanged || remembered == ComposerConstants.Empty) {
                remembered = new BooleanLambda(toggled, 0);
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.endGroup(false);
            // The chain is built in this order: caller modifier, round clip, remembered layer
            // block, a click handler that receives toggled and onClick, a padding step of 4 and a
            // size step of 36.
            UiModifier layered = androidx.compose.ui.graphics.a.l(clipped, (Action1) remembered);
            Checks.checkNotNullParameter(layered, "<this>");
            androidx.compose.foundation.a.b(painter, null,
                    androidx.compose.foundation.layout.d.k(androidx.compose.foundation.layout.a.o(ColorResources.withClick(layered,
                    new ClickableLambda(toggled, onClick)), 4), 36), null, null, 0.0F, null, composerImpl, 56, 120);
        }
        RestartScope scope = composerImpl.restartScope();
        if (scope != null) {
            scope.updateBlock = new ToggleButtonUpdate(iconRes, toggled, onClick, currentModifier, changed, defaults);
        }
    }

    /**
     * This function has no defaults. The onTextChanged slot is merged only inside the skip test,
     * and dirty itself never holds it.
     */
    public static final void InputFieldRow(RowScopeMarker rowScope, FieldState state, Action1 onTextChanged, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1723518033);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(rowScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(state) ? 32 : 16;
        }
        // 146 is 2+16+128, the "same" value for the scope, state and handler slots; bit 0 in 0x2db
        // forces the body when set.
        if ((((changed & 0x380) == 0 ? dirty | (composerImpl.changedInstance(onTextChanged) ? 256 : 128) : dirty) & 0x2db) == 146 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Converts the state's raw input fields into the text field's value: the text, a
            // packed selection and an optional composition range.
            FieldState.FieldInput input = state.input;
            String text = input.text;
            // Start and end are packed into one long; a collapsed caret has equal start and end.
            long selection = ComposeFunctions.packRange(input.selectionStart, input.selectionEnd);
            Number compositionStart = input.compositionStart;
            SelectionRange composition;
            // A composition range exists only when compositionStart is non-null, and
            // compositionEnd must then be non-null or checkNotNull throws. For example, start 3
            // and end 7 pack into one range from 3 to 7.
            if (compositionStart != null) {
                int start = compositionStart.intValue();
                Integer compositionEnd = input.compositionEnd;
                Intrinsics.checkNotNull(compositionEnd);
                long packedComposition = ComposeFunctions.packRange(start, compositionEnd);
                composition = new SelectionRange(packedComposition);
            } else {
                composition = null;
            }
            TextInputValue value = new TextInputValue(text, selection, composition);
            CursorColors cursorColors = new CursorColors(ColorResources.colorResource(R.color.primary, composerImpl));
            ((BoxScopeImpl) rowScope).getClass();
            // With the fixed weight 1.0 this check always passes.
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            // Weight 1.0 with fill lets the text field take the row width left after the leading
            // content and the toggle.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            TextStyleData baseStyle = ((TextStyles) composerImpl.consume(CompositionLocals.LocalTextStyles)).footnoteRegular;
            // Reuses the theme's regular footnote style with the font size changed to 18 sp.
            TextStyleData textStyle = TextStyleData.copyWith(16777213, 0L, DirectExecutors.sp(18), 0L, null, baseStyle, null, null, null);
            boolean enabled = state.enabled;
            // Edits go through OnTextChangeHandler, which receives both the caller's callback and
            // the state. The enabled flag comes from the state, the cursor uses the primary color,
            // and the decoration lambda receives the row scope and state.
            ArrayCopies.BasicTextField(value, new OnTextChangeHandler(onTextChanged, state), element, enabled, false, textStyle, null, null, false, 3, 0, null, null, null, cursorColors,
                    DatabaseQueryRunner.composableLambda(composerImpl, -1146116935, new ComposeLambdaDispatcher(7, rowScope, state)), composerImpl, 805306368, 196608, 15824);
        }
        RestartScope scope = composerImpl.restartScope();
        if (scope != null) {
            scope.updateBlock = new InputFieldRowUpdate(rowScope, state, onTextChanged, changed);
        }
    }

    /**
     * Only the modifier can be omitted. The mask 0xb keeps bit 0 and the modifier slot, so 2 means
     * the modifier compared unchanged and nothing forces a run.
     */
    public static final void LoadingIndicator(UiModifier modifier, UiComposer composer, int changed, int defaults) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-110499159);
        int modifierDefault = defaults & 1;
        if (((modifierDefault != 0 ? changed | 6 : (changed & 0xe) == 0 ? (composerImpl.changed(modifier) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = ModifierFactory.empty;
            }
            // The looping animation state is created once and reused; update is still called on
            // every composition.
            Object remembered = ReflectionHelper.rememberedInGroups(composerImpl, 1013651573, -492369756);
            ComposerEmpty empty = ComposerConstants.Empty;
            if (remembered == empty) {
                remembered = new LoopAnimationState();
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.endGroup(false);
            LoopAnimationState animationState = (LoopAnimationState) remembered;
            animationState.update(composerImpl, 8);
            composerImpl.endGroup(false);
            // A 1000 ms tween on the standard easing curve, wrapped to repeat without end.
            LoopingSpec spec = AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(1000, 0, EasingCurves.standard, 2), 0, 6);
            composerImpl.startReplaceableGroup(-644770905);
            Float from = 0.0F;
            Float to = 1.0F;
            ValueConverter converter = ThemePairs.firstPair;
            Object rememberedAnimator = ReflectionHelper.rememberedInGroups(composerImpl, -1062847727, -492369756);
            if (rememberedAnimator == empty) {
                // The animator runs from 0 to 1 with the spec above and is created once, so later
                // compositions keep the same running instance.
                rememberedAnimator = new ProgressAnimator(animationState, from, to, spec);
                composerImpl.updateRememberedValue(rememberedAnimator);
            }
            composerImpl.endGroup(false);
            ProgressAnimator animator = (ProgressAnimator) rememberedAnimator;
            // Both effects receive the animator; the keyed one is keyed on it, so it restarts only
            // if a different animator instance appears.
            SectionFactory.disposableEffect(new ProgressDisposable(from, animator, to, spec), composerImpl);
            SectionFactory.keyedEffect(animator, new ProgressEffectBlock(1, animationState, animator), composerImpl);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
            long color = ColorResources.colorResource(R.color.primary, composerImpl);
            // The indicator is 32 by 16 on top of the caller's modifier.
            UiModifier sized = androidx.compose.foundation.layout.d.l(modifier, 32, 16);
            ColorValue colorKey = new ColorValue(color);
            // The draw block is keyed on the color and the animator, so a change of the primary
            // color resource rebuilds it while an unchanged color reuses it.
            composerImpl.startReplaceableGroup(511388516);
            boolean animatorChanged = composerImpl.changed(animator);
            boolean keysChanged = composerImpl.changed(colorKey) | animatorChanged;
            Object onDraw = composerImpl.rememberedValue();
            if (keysChanged || onDraw == empty) {
                onDraw = new ProgressClick(color, animator, 1);
                composerImpl.updateRememberedValue(onDraw);
            }
            composerImpl.endGroup(false);
            androidx.compose.foundation.a.a(sized, (Action1) onDraw, composerImpl, 0);
        }
        RestartScope scope = composerImpl.restartScope();
        if (scope != null) {
            scope.updateBlock = new LoadingIndicatorUpdate(modifier, changed, defaults, 1);
        }
    }

    /**
     * text is required; only the modifier (defaults bit 1) can be omitted. 18 is 2+16, the "same"
     * value for both slots.
     */
    public static final void SectionTitle(TextData text, UiModifier modifier, UiComposer composer, int changed, int defaults) {
        Checks.checkNotNullParameter(text, "text");
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-772070790);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = changed | (composerImpl.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if ((dirty & 0x5b) == 18 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ModifierFactory emptyModifier = ModifierFactory.empty;
            if (modifierDefault != 0) {
                currentModifier = emptyModifier;
            }
            // Shifting right by 3 moves the modifier slot (0x70) down to slot 0 (0xe).
            int modifierBits = dirty >> 3 & 0xe;
            composerImpl.startReplaceableGroup(-483455358);
            // The title and underline stack from the top and align to the start of the column.
            LayoutPolicy measurePolicy = ComposeDefaults.rememberDefaultSpec(Arrangements.top, ComposerConstants.Start, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerImpl.compoundKeyHash;
            LocalValuesMap localMap = composerImpl.currentCompositionLocalMap();
            AppConstants.DEFAULT.getClass();
            LocalDefaultFactory nodeFactory = BarDefaults.baseTheme;
            ComposerHost content = androidx.compose.ui.layout.a.k(currentModifier);
            // Shifting the 0x70 mask left by 9 lands in 0xe000, which shares no bits with 0x1c00,
            // so nodeBits is always 6. The first argument to composeNode below is therefore always
            // 0.
            int nodeBits = (modifierBits << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composerImpl.applier instanceof NodeApplier)) {
                InlineValue.invalidApplier();
                throw null;
            }
            composerImpl.validateNodeExpected();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            DelayHelper.setNode(composerImpl, measurePolicy, BarDefaults.accentTone);
            DelayHelper.setNode(composerImpl, localMap, BarDefaults.secondaryTone);
            SetBlock setHash = BarDefaults.surfaceTone;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
                ReflectionHelper.updateIfChanged(compoundKeyHash, composerImpl, compoundKeyHash, setHash);
            }
            ReflectionHelper.composeNode(nodeBits >> 3 & 0x70, content, new NodeKey(composerImpl), composerImpl, 2058660585);
            // The title is resolved from its text data and drawn in the theme's title1 style.
            ComposeFunctions.text(ComposeHelpers.resolveText(text, composerImpl), null, ((TextStyles) composerImpl.consume(CompositionLocals.LocalTextStyles)).title1, null, 0, false, 0, 0, null, composerImpl, 0, 506);
            // Underline bar below the title
            UiModifier underlinePadding = androidx.compose.foundation.layout.a.s(emptyModifier, 0.0F, 0.0F, 0.0F, 8, 7);
            float underlineHeight = 4;
            // The bar is 64 wide and 4 tall in the primary color. The underline height 4 is passed
            // for two corner values of the shape. The bar starts from emptyModifier, so the
            // caller's modifier affects only the column.
            androidx.compose.foundation.layout.a.d(androidx.compose.foundation.a.c(androidx.compose.foundation.layout.d.l(underlinePadding,
                    64, underlineHeight), ColorResources.colorResource(R.color.primary, composerImpl), ShapeFactory.rounded(0.0F, 0.0F, underlineHeight, underlineHeight, 3)), composerImpl);
            // Each endGroup closes one group opened above, in reverse order; the true marks the
            // node group of the column.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
        }
        RestartScope scope = composerImpl.restartScope();
        if (scope != null) {
            scope.updateBlock = new TextUpdate(text, currentModifier, changed, defaults, 1);
        }
    }

    /**
     * The defaults bits cover modifier, current and total in that order. An omitted current
     * becomes 0 and an omitted total becomes 1000, which leaves 1000 remaining.
     */
    public static final void CountdownTimer(UiModifier modifier, int current, int total, UiComposer composer, int changed, int defaults) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(425564508);
        int modifierDefault = defaults & 1;
        int dirty;
        UiModifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        int currentDefault = defaults & 2;
        if (currentDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInt(current) ? 32 : 16;
        }
        int totalDefault = defaults & 4;
        if (totalDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInt(total) ? 256 : 128;
        }
        // 146 is 2+16+128, the "same" value for all three slots, with bit 0 forcing a run when
        // set.
        if ((dirty & 0x2db) == 146 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = ModifierFactory.empty;
            }
            if (currentDefault != 0) {
                current = 0;
            }
            if (totalDefault != 0) {
                total = 1000;
            }
            // A coroutine scope tied to this composition is created once and kept in a holder, so
            // every later composition sees the same scope.
            Object remembered = ReflectionHelper.rememberedInGroups(composerImpl, 773894976, -492369756);
            ComposerEmpty empty = ComposerConstants.Empty;
            if (remembered == empty) {
                IoDispatcher context = SectionFactory.createCoroutineScope(composerImpl);
                CoroutineHolder holder = new CoroutineHolder(context);
                composerImpl.updateRememberedValue(holder);
                remembered = holder;
            }
            composerImpl.endGroup(false);
            CoroutineScopeRef coroutineScope = ((CoroutineHolder) remembered).coroutineScope;
            composerImpl.endGroup(false);
            FocusController focusController = RememberUtils.rememberFocusController(composerImpl);
            long textColor = ColorResources.colorResource(R.color.text_3, composerImpl);
            long errorColor = ColorResources.colorResource(R.color.error_text_color, composerImpl);
            long warningColor = ColorResources.colorResource(R.color.yellow, composerImpl);
            long primaryColor = ColorResources.colorResource(R.color.primary, composerImpl);
            TextStyleData baseStyle = ((TextStyles) composerImpl.consume(CompositionLocals.LocalTextStyles)).footnoteBold;
            // The theme's bold footnote style, resized to 10 sp.
            TextStyleData textStyle = TextStyleData.copyWith(16777213, 0L, DirectExecutors.sp(10), 0L, null, baseStyle, null, null, null);
            composerImpl.startReplaceableGroup(-492369756);
            Object rememberedColor = composerImpl.rememberedValue();
            if (rememberedColor == empty) {
                // Initial color depends on how much is left
                int remaining = total - current;
                long color;
                // Nothing remaining picks the error color, 1 to 50 picks the warning color, and
                // anything else, including negatives and values above 50, picks primary. For
                // example, total 1000 and current 970 leave 30, which is yellow; current 1001
                // leaves -1, which is primary.
                if (remaining == 0) {
                    color = errorColor;
                } else if ((1 > remaining || remaining >= 51 ? 0 : 1) != 0) {
                    color = warningColor;
                } else {
                    color = primaryColor;
                }
                ScaledTimingSpec defaultSpec = ColorAnimationKt.defaultSpec;
                // The animatable is created once with the starting color and a converter for that
                // color's space. Later compositions with new current or total values do not
                // recompute it here.
                Animatable3 animatable = new Animatable3(new ColorValue(color), (ValueConverter) AnimationFactories.colorConverterFactory.invoke(ColorValue.colorSpaceOf(color)), null, 12);
                composerImpl.updateRememberedValue(animatable);
                rememberedColor = animatable;
            }
            composerImpl.endGroup(false);
            Animatable3 colorAnimatable = (Animatable3) rememberedColor;
            // Everything the drawing needs goes into one draw block: the scope, colors,
            // animatable, counts, focus controller and text style. Only that block on the caller's
            // modifier is emitted.
            androidx.compose.foundation.layout.a.d(androidx.compose.ui.draw.a.c(currentModifier,
                    new CountdownTimerDraw(coroutineScope, textColor, colorAnimatable, current, total, focusController, textStyle, errorColor, warningColor, primaryColor)), composerImpl);
        }
        RestartScope scope = composerImpl.restartScope();
        if (scope != null) {
            // The replay captures the resolved modifier, current and total with the original
            // changed and defaults, so omitted values are resolved again on replay.
            scope.updateBlock = new CountdownTimerUpdate(currentModifier, current, total, changed, defaults);
        }
    }
}
