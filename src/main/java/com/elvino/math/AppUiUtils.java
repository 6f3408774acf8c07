package com.elvino.math;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.ZIndexElement;

import com.elvino.math.data.model.common.analylics.LoginOpenedFrom;
import com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource;
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource;
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFunnelEventKt;
import com.elvino.math.ui.ai_chat.ai_assistants.AIAssistantsFragmentVM;
import com.elvino.math.ui.main_activity.MainActivityVM;
import com.elvino.math.ui.ticket.TicketFragmentVM;
import com.elvino.math.utils.ImageData$ImageRes;
import com.elvino.math.utils.TextData$TextRes;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Declares only static members; as an abstract class it is never instantiated itself.
 */
public abstract class AppUiUtils {
    /**
     * Has length zero, so one shared instance can serve every caller that needs an empty String
     * array without allocating a new one.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    /**
     * Each illuminant constant holds the x and y chromaticity coordinates of the CIE standard
     * illuminant its name gives; D65 is the white point of sRGB and D50 the usual white for print
     * and profile connection.
     */
    public static final Chromaticity ILLUMINANT_C = new Chromaticity(0.31006f, 0.31616f);
    public static final Chromaticity ILLUMINANT_D50 = new Chromaticity(0.34567f, 0.35850f);
    public static final Chromaticity ILLUMINANT_D60 = new Chromaticity(0.32168f, 0.33767f);
    public static final Chromaticity ILLUMINANT_D65 = new Chromaticity(0.31271f, 0.32902f);
    /**
     * XYZ tristimulus values of the D50 white with Y scaled to 1.0, so X and Z are read relative
     * to luminance.
     */
    public static final float[] D50_XYZ_WHITE_POINT = {0.964212f, 1.0f, 0.825188f};

    public static final Field toJavaField(ReflectProperty property) {
        SharedFunctions.checkParamNotNull(property, "<this>");
        // The lookup can fail for a property that has no runtime implementation; that case returns
        // null instead of throwing, and only a found implementation has its Java field getter
        // invoked.
        ReflectPropertyImpl impl = ReflectionMapping.findPropertyImpl(property);
        return impl != null ? (Field) impl.javaFieldGetter.invoke() : null;
    }

    public static final Method toJavaMethod(ReflectCallable callable) {
        Method method;
        CallableCaller caller;
        Member member;
        SharedFunctions.checkParamNotNull(callable, "<this>");
        ReflectCallableImpl impl = ReflectionMapping.findCallableImpl(callable);
        method = null;
        // Both a missing implementation and a missing caller leave member null, so the method
        // never throws for an unmapped callable.
        if (impl != null && (caller = impl.getCaller()) != null) {
            member = caller.getMember();
        } else {
            member = null;
        }
        // A caller's member may also be a constructor or field; the instanceof test turns anything
        // that is not a Method into the null held in method.
        return member instanceof Method ? (Method) member : method;
    }

    public static final File getFacebookMlDir() {
        // The directory sits under the application's private files directory, taken from the SDK
        // context provider, so it is per-app storage.
        File directory = new File(SdkContextProvider.getApplicationContext().getFilesDir(), "facebook_ml/");
        // Returns null only when the directory is missing and mkdirs fails; when it already exists
        // it is returned as is without calling mkdirs.
        return !directory.exists() && !directory.mkdirs() ? null : directory;
    }

    public static final Integer indexOfOrNull(String string, String string2) {
        SharedFunctions.checkParamNotNull(string, "<this>");
        SharedFunctions.checkParamNotNull(string2, "string");
        // Searches from index 0; the search helper reports absence with -1, which the next line
        // turns into null.
        int index = StringExtensions.indexOfDefault(string, string2, 0, false, 6);
        // Boxing the index lets callers tell a match at position 0 apart from no match, which
        // comes back as null rather than -1.
        return index == -1 ? null : Integer.valueOf(index);
    }

    public static final void navigateToBilling(ScreenNavigator navigator, SbsType sbsType, SbsScreenLaunchSource sbsLaunchSource) {
        SharedFunctions.checkParamNotNull(navigator, "<this>");
        SharedFunctions.checkParamNotNull(sbsLaunchSource, "sbsLaunchSource");
        // Every throwable raised while choosing or performing the navigation is caught below and
        // wrapped in a Result that is then dropped, so this method never throws past its first two
        // null checks.
        try {
            Result.Companion companion = Result.Companion;
            // Coins is the only type handled here; every other value, including null, goes to
            // navigateToBillingDestination.
            switch (sbsType == SbsType.Coins ? 1 : 0) {
                case 1:
                    // The coins dialog takes its own launch-source type, derived from the
                    // subscription launch source before it is null-checked.
                    CoinsScreenLaunchSource coinsLaunchSource = SubscriptionFunnelEventKt.coinsLaunchSource(sbsLaunchSource);
                    SharedFunctions.checkParamNotNull(coinsLaunchSource, "launchSource");
                    navigator.navigate(new OpenBuyCoinsDialogV2(coinsLaunchSource));
                    break;
                default:
                    // With a null sbsType, the callee's own null check on billingDestination
                    // throws before its try block, and that throwable is caught by this method's
                    // catch.
                    navigateToBillingDestination(navigator, sbsType, sbsLaunchSource);
                    break;
            }
            // The success Result is built only for symmetry with the failure branch; neither value
            // is kept or returned.
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th));
        }
    }

    public static final void navigateToBillingDestination(ScreenNavigator navigator, SbsType billingDestination, SbsScreenLaunchSource launchSource) {
        SharedFunctions.checkParamNotNull(navigator, "<this>");
        SharedFunctions.checkParamNotNull(billingDestination, "billingDestination");
        SharedFunctions.checkParamNotNull(launchSource, "launchSource");
        try {
            Result.Companion companion = Result.Companion;
            // The ordinals of the code's SbsType order (Coins, Sbs, AISbs, DiscountSbs, LogIn); SbsType.kt declares another.
            int ordinal = Arrays.asList(SbsType.Coins, SbsType.Sbs, SbsType.AISbs, SbsType.DiscountSbs, SbsType.LogIn).indexOf(billingDestination);
            NavDirection direction;
            // Trace of the ordinals from the list above: Sbs is 1 and opens the paywall, AISbs is
            // 2 and opens the alternative paywall, DiscountSbs is 3 and opens the offer paywall,
            // LogIn is 4 and opens login.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            // Coins has ordinal 0 and reaches this throw, as does any value absent
                            // from the list, whose indexOf is -1; the catch below absorbs the
                            // exception, so an unsupported destination simply does nothing.
                            throw new IllegalArgumentException("Wrong billing destination " + billingDestination);
                        }
                        // Login takes its own opened-from type, mapped from the billing launch
                        // source and null-checked before use.
                        LoginOpenedFrom loginLaunchSource = SubscriptionFunnelEventKt.loginLaunchSource(launchSource);
                        SharedFunctions.checkParamNotNull(loginLaunchSource, "openedFrom");
                        direction = new OpenLoginDirection(loginLaunchSource);
                    } else {
                        direction = new OpenOfferPaywallDirection(launchSource);
                    }
                } else {
                    direction = new OpenAltPaywallDirection(launchSource);
                }
            } else {
                direction = new OpenPaywallDirection(launchSource);
            }
            // A throw from navigate itself is also caught below, so the caller gets no signal
            // whether navigation happened.
            navigator.navigate(direction);
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th));
        }
    }

    public static final void noteScopeName(LookupRecorder recorder, ScopeKind location, SizedNode scopeOwner, ClassDescriptorRef name) {
        // Only the receiver, owner and name are null-checked; location is never checked.
        SharedFunctions.checkParamNotNull(recorder, "<this>");
        SharedFunctions.checkParamNotNull(scopeOwner, "scopeOwner");
        SharedFunctions.checkParamNotNull(name, "name");
        ((ScopeOwnerImpl) scopeOwner).memberScope.compute();
        SharedFunctions.checkValueNotNull(name.asString(), "name.asString()");
    }

    public static final PickerState rememberPickerState(OptionList options, ScrollableListState lazyListState, UiComposer composer, int defaults) {
        SharedFunctions.checkParamNotNull(options, "options");
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // Each beginReplaceableGroup here is closed by an endGroup in reverse order; the nesting
        // must stay balanced or remembered values are read from the wrong slots.
        composerImpl.beginReplaceableGroup(-821875469);
        // Bit 2 of defaults means the caller left lazyListState out, so a fresh list state
        // starting at item 0 is remembered for this call site.
        if ((defaults & 2) != 0) {
            lazyListState = ListStates.remember(0, composerImpl, 3);
        }
        SharedFunctions.checkParamNotNull(lazyListState, "lazyListState");
        composerImpl.beginReplaceableGroup(340674139);
        FlingConfig flingConfig = FlingConfig.DEFAULT;
        DecaySpec decaySpec = DecaySpecs.rememberSplineDecay(composerImpl);
        SnapAnimSpec snapAnimation = SnapDefaults.animationSpec;
        SnapIndexFunction snapIndex = SnapDefaults.snapIndex;
        composerImpl.beginReplaceableGroup(-1015087902);
        composerImpl.beginReplaceableGroup(511388516);
        // The layout info is rebuilt only when the list state or the fling configuration differs
        // from the previous composition; otherwise the remembered instance is reused.
        boolean layoutChanged = composerImpl.changed(lazyListState) | composerImpl.changed(flingConfig);
        Object layoutInfoValue = composerImpl.rememberedValue();
        EmptySlot empty = UiConstants.EMPTY;
        // The EMPTY sentinel marks a slot never written, which forces creation on the first
        // composition even when nothing reports a change.
        if (layoutChanged || layoutInfoValue == empty) {
            layoutInfoValue = new ListLayoutInfo(lazyListState, flingConfig);
            composerImpl.updateRememberedValue(layoutInfoValue);
        }
        composerImpl.endGroup(false);
        ListLayoutInfo layoutInfo = (ListLayoutInfo) layoutInfoValue;
        composerImpl.endGroup(false);
        SharedFunctions.checkParamNotNull(layoutInfo, "layoutInfo");
        SharedFunctions.checkParamNotNull(snapIndex, "snapIndex");
        composerImpl.beginReplaceableGroup(1638456080);
        Object[] keys = {layoutInfo, decaySpec, snapAnimation, snapIndex};
        composerImpl.beginReplaceableGroup(-568225417);
        boolean keysChanged = false;
        // All four keys are compared on every pass, with no short circuit, so each key's stored
        // value is updated; any one differing rebuilds the snap provider.
        for (int index = 0; index < 4; index++) {
            keysChanged |= composerImpl.changed(keys[index]);
        }
        Object providerValue = composerImpl.rememberedValue();
        if (keysChanged || providerValue == empty) {
            providerValue = new SnapLayoutProvider(layoutInfo, decaySpec, snapAnimation, snapIndex);
            composerImpl.updateRememberedValue(providerValue);
        }
        composerImpl.endGroup(false);
        SnapLayoutProvider snapProvider = (SnapLayoutProvider) providerValue;
        composerImpl.endGroup(false);
        composerImpl.endGroup(false);
        composerImpl.beginReplaceableGroup(773894976);
        composerImpl.beginReplaceableGroup(-492369756);
        Object scopeValue = composerImpl.rememberedValue();
        // The scope holder has no keys, so it is created once and lives as long as this call site
        // stays in the composition.
        if (scopeValue == empty) {
            ScopeContext scopeContext = SectionFactory.createScopeContext(composerImpl);
            CompositionScopeHolder holder = new CompositionScopeHolder(scopeContext);
            composerImpl.updateRememberedValue(holder);
            scopeValue = holder;
        }
        composerImpl.endGroup(false);
        CoroutineScopeRef coroutineScope = ((CompositionScopeHolder) scopeValue).scope;
        composerImpl.endGroup(false);
        composerImpl.beginReplaceableGroup(-492369756);
        Object stateValue = composerImpl.rememberedValue();
        // The picker state is remembered without keys, so it is built once from the first options,
        // list state, snap provider and scope; later calls with other options return the same
        // instance.
        if (stateValue == empty) {
            stateValue = new PickerState(options, lazyListState, snapProvider, coroutineScope);
            composerImpl.updateRememberedValue(stateValue);
        }
        composerImpl.endGroup(false);
        PickerState state = (PickerState) stateValue;
        composerImpl.endGroup(false);
        return state;
    }

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        // On API 30 and above the platform's own setter on EditorInfo takes the text and selection
        // directly, and the extras path below is not used.
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            EditorInfoApi30.setInitialSurroundingText(editorInfo, charSequence);
            return;
        }
        // getClass throws NullPointerException on a null sequence, so null text fails here on
        // older platforms instead of being stored as empty.
        charSequence.getClass();
        if (i >= 30) {
            EditorInfoApi30.setInitialSurroundingText(editorInfo, charSequence);
            return;
        }
        // The selection may be stored backwards; the next two lines order it so i4 is the smaller
        // and i5 the larger offset.
        int i2 = editorInfo.initialSelStart;
        int i3 = editorInfo.initialSelEnd;
        int i4 = i2 > i3 ? i3 + 0 : i2 + 0;
        int i5 = i2 > i3 ? i2 - 0 : i3 + 0;
        int length = charSequence.length();
        // A selection outside the text, for example start -1 or end past the length, stores null
        // text with a zero selection instead of failing.
        if (i4 < 0 || i5 > length) {
            putSurroundingTextExtras(editorInfo, null, 0, 0);
            return;
        }
        // Masking with 4095 keeps only the class and variation bits of the input type, which is
        // what the password comparison below needs.
        int i6 = editorInfo.inputType & 4095;
        // Password input types never expose their text
        if (!(i6 == 129 || i6 == 225 || i6 == 18)) {
            // Text of at most 2048 characters is stored whole with the selection offsets
            // unchanged; only longer text is trimmed around the selection.
            if (length <= 2048) {
                putSurroundingTextExtras(editorInfo, charSequence, i4, i5);
                return;
            }
            // i7 is the selection length; a selection longer than 1024 characters is dropped from
            // the stored text and i8 becomes 0, leaving just a cursor.
            int i7 = i5 - i4;
            int i8 = i7 > 1024 ? 0 : i7;
            int length2 = charSequence.length() - i5;
            // i9 is the character budget left after the kept selection; the text after the
            // selection gets whatever remains once the text before it takes up to 80 percent of
            // that budget.
            int i9 = 2048 - i8;
            // Worked example: length 5000 with selection 2500 to 2510 gives i8 10, i9 2038,
            // before-share min(2500, 1630) = 1630, after-count min(2490, 408) = 408, before-count
            // 1630, start 870, stored range 870 to 2918, selection at 1630 to 1640.
            int min = Math.min(length2, i9 - Math.min(i4, (int) (((double) i9) * 0.8d)));
            int min2 = Math.min(i4, i9 - min);
            int i10 = min2;
            int i11 = i4 - min2;
            // If the kept prefix would start on the second half of a surrogate pair, it moves one
            // character right so no broken code point is stored.
            if (Character.isLowSurrogate(charSequence.charAt(i11))) {
                i11++;
                i10 = min2 - 1;
            }
            // Likewise, a kept suffix ending on the first half of a pair is shortened by one
            // character.
            if (Character.isHighSurrogate(charSequence.charAt((i5 + min) - 1))) {
                min--;
            }
            int i12 = (i10 + i8) + min;
            // When the selection was kept, one contiguous slice is copied; when it was dropped,
            // the text before and after it is joined without the selected part.
            CharSequence subSequence = i8 != i7 ? TextUtils.concat(charSequence.subSequence(i11, i11 + i10), charSequence.subSequence(i5, min + i5)) : charSequence.subSequence(i11, i12 + i11);
            int i13 = i10 + 0;
            // Offsets are relative to the stored slice: selection start is the length of the kept
            // prefix, and end adds the kept selection length, which is 0 when the selection was
            // dropped.
            putSurroundingTextExtras(editorInfo, subSequence, i13, i8 + i13);
            return;
        }
        // Password-type fields reach this line and store null text with a zero selection.
        putSurroundingTextExtras(editorInfo, null, 0, 0);
    }

    public static void putSurroundingTextExtras(EditorInfo editorInfo, CharSequence charSequence, int i, int i2) {
        // Creates the extras bundle on first use so the writes below cannot hit a null bundle; an
        // existing bundle keeps its other entries.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // The text is copied into a SpannableStringBuilder so later edits to the caller's sequence
        // do not change what the bundle holds; null is stored as is.
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", charSequence != null ? new SpannableStringBuilder(charSequence) : null);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", i);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", i2);
    }

    public static final int combineInsetFlags(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6) {
        // Each output bit is the OR of two inputs: z or z5 gives 1, z2 or z6 gives 2, z3 or z5
        // gives 4, z4 or z6 gives 8; for example only z5 true yields 5 and only z6 true yields 10.
        return (!z && !z5 ? 0 : 1) | 0 | (!z2 && !z6 ? 0 : 2) | (!z3 && !z5 ? 0 : 4) | (z4 || z6 ? 8 : 0);
    }

    /**
     * Horizontal row of assistant categories that keeps the selected item scrolled into sync
     * through a launched effect.
     */
    public static final void AssistantsList(AnimatedColor selectedState, OptionList optionList, ModifierElement modifier, Lambda1 onSelect, UiComposer composer, int changed, int defaults) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(188433598);
        int flags;
        // Each parameter has a three-bit slot in flags: 4 when the composer reports a new value, 2
        // when equal to the last one, 6 when a default was used or the caller already vouched for
        // it; a non-zero slot from changed is trusted and not recompared.
        if ((defaults & 1) != 0) {
            flags = changed | 6;
        } else if ((changed & 0xe) == 0) {
            flags = (composerImpl.changed(selectedState) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((defaults & 2) != 0) {
            flags |= 0x30;
        } else if ((changed & 0x70) == 0) {
            flags |= composerImpl.changed(optionList) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        ModifierElement actualModifier = modifier;
        if (modifierDefault != 0) {
            flags |= 0x180;
        } else if ((changed & 0x380) == 0) {
            flags |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            flags |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            flags |= composerImpl.changedInstance(onSelect) ? 2048 : 1024;
        }
        // 0x16db masks the four slots and 1170 is every slot reading 2, so the body is skipped
        // only when all four arguments are unchanged and the composer is in skipping mode.
        if ((flags & 0x16db) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                actualModifier = ModifierCompanion.INSTANCE;
            }
            // The list state is remembered at this call site starting at item 0, so scroll
            // position survives recomposition but not removal of this composable.
            ScrollableListState listState = ListStates.remember(0, composerImpl, 3);
            ModifierElement rowModifier = androidx.compose.foundation.layout.d.f(actualModifier);
            // Content padding of 16 on both horizontal ends with no vertical padding, while items
            // are spaced 8 apart.
            ContentPadding padding = androidx.compose.foundation.layout.a.b(16, 0.0F, 2);
            HorizontalArrangement start = Arrangements.START;
            SpacedArrangement spacing = Arrangements.spacedBy(8);
            composerImpl.beginReplaceableGroup(1618982084);
            // The item-building lambda captures the selection, callback and option list, so it is
            // rebuilt when any of these three changes and reused otherwise.
            boolean contentChanged = composerImpl.changed(selectedState) | composerImpl.changed(onSelect) | composerImpl.changed(optionList);
            Object content = composerImpl.rememberedValue();
            EmptySlot empty = UiConstants.EMPTY;
            if (contentChanged || content == empty) {
                ListContentLambda lambda = new ListContentLambda(optionList, selectedState, onSelect, flags, 3);
                composerImpl.updateRememberedValue(lambda);
                content = lambda;
            }
            composerImpl.endGroup(false);
            // The row receives the remembered lambda rather than a new one, which lets the list
            // skip rebuilding items when nothing it captured changed.
            AnalyticsLogger.LazyRowList(rowModifier, listState, padding, false, spacing, null, null, false, (Lambda1) content, composerImpl, 24960, 232);
            composerImpl.beginReplaceableGroup(511388516);
            // The scroll sync effect object is rebuilt when the selection state or list state
            // changes, and the launch below is keyed on the selection state, so a new selection
            // state restarts it.
            boolean effectChanged = composerImpl.changed(selectedState) | composerImpl.changed(listState);
            Object effect = composerImpl.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new ScrollSyncEffect(selectedState, listState, null);
                composerImpl.updateRememberedValue(effect);
            }
            composerImpl.endGroup(false);
            SectionFactory.launchEffect(selectedState, (Lambda2) effect, composerImpl);
        }
        // When a restart scope exists, its block re-invokes this function with the original
        // arguments, changed and defaults, so defaults are resolved again on restart.
        ComposerScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartCallback(selectedState, optionList, actualModifier, onSelect, changed, defaults);
        }
    }

    public static final void AnimatedAssistantsList(AnimatedColor state, ModifierElement modifier, UiComposer composer, int changed, int defaults) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(963494309);
        int flags;
        if ((defaults & 1) != 0) {
            flags = changed | 6;
        } else if ((changed & 0xe) == 0) {
            flags = changed | (composerImpl.changed(state) ? 4 : 2);
        } else {
            flags = changed;
        }
        int modifierDefault = defaults & 2;
        ModifierElement actualModifier = modifier;
        if (modifierDefault != 0) {
            flags |= 0x30;
        } else if ((changed & 0x70) == 0) {
            flags |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // Worked example: state unchanged and modifier defaulted give flags 2 | 0x30 = 0x32, and
        // 0x32 & 0x5b = 18, so the body is skipped; a changed state gives 0x34 & 0x5b = 16 and the
        // body runs.
        if ((flags & 0x5b) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                actualModifier = ModifierCompanion.INSTANCE;
            }
            // A scroll state is remembered here and handed to the animated content, so every
            // animated child shares one scroll position.
            ContentScaleBy scrollState = androidx.compose.foundation.a.j(composerImpl);
            // The transition is driven by the content state inside the current UI state; the state
            // and flags are passed on so the inner lambda can make its own skip decision.
            AnimatedContents.AnimatedContentHost(((AssistantsUiState) state.getValue()).contentState, actualModifier, null, null, "AIAssistantsListAnimation", null,
                    DatabaseQueryRunner.composableLambda(composerImpl, 1800950383, new AssistantsListAnimation(state, flags, scrollState)), composerImpl, flags & 0x70 | 0x186000, 44);
        }
        ComposerScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new AnimatedListRestart(state, actualModifier, changed, defaults, 0);
        }
    }

    /**
     * Obtains the assistants view model when the caller omits it, collects its UI state and draws
     * the content with a back handler chosen from that state.
     */
    public static final void AIAssistantsScreen(AIAssistantsFragmentVM viewModel, UiComposer composer, int changed, int defaults) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(-915204727);
        int vmDefault = defaults & 1;
        // The body can be skipped only when the view model was defaulted; a caller-supplied view
        // model has no slot bits set, so the check fails and the body always runs.
        if (vmDefault == 1 && ((vmDefault != 0 ? changed | 2 : changed) & 0xb) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.beginDefaults();
            // Bit 0 of changed signals that defaults were already computed in an earlier pass; if
            // the composer no longer holds valid defaults, this call skips to the group end.
            if ((changed & 1) != 0 && !composerImpl.isDefaultsValid()) {
                composerImpl.skipToGroupEnd();
            } else if (vmDefault != 0) {
                composerImpl.beginReplaceableGroup(1729797275);
                // Looks up the nearest view model store owner; with none provided this composable
                // cannot build its view model and throws IllegalStateException.
                ViewModelStoreHolder owner = LocalViewModelOwners.current(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                // Owners that supply default creation extras pass them to the factory; any other
                // owner gets the empty extras object.
                ViewModelExtras extras = owner instanceof ViewModelOwner ? ((ViewModelOwner) owner).getDefaultViewModelCreationExtras() : EmptyViewModelExtras.INSTANCE;
                BaseViewModel created = DatabaseQueryRunner.viewModel(AIAssistantsFragmentVM.class, owner, extras, composerImpl);
                composerImpl.endGroup(false);
                viewModel = (AIAssistantsFragmentVM) created;
            }
            composerImpl.endDefaults();
            // Collecting the flow as state makes this composable recompose whenever the view model
            // emits a new UI state.
            ChatStateHolder uiState = BindingDelegates.collectAsState(viewModel.uiState, composerImpl);
            AIAssistantsContent(uiState, composerImpl, 0);
            // The back action is selected from the UI state as a derived value, so the handler
            // follows the current state without rebuilding this screen; it is registered with
            // enabled false.
            TaskRegistry.handleBack(false, (Function0) DirectExecutors.select(uiState, BackActionSelector.INSTANCE, composerImpl).getValue(), composerImpl, 0, 1);
        }
        ComposerScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ViewModelScreenRestart(viewModel, changed, defaults, 1);
        }
    }

    public static final void AIAssistantsContent(AnimatedColor state, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(1999219708);
        int flags;
        // Only one parameter, so flags holds a single slot; 0xb with value 2 means the state is
        // unchanged and no forced recomposition was requested.
        if ((changed & 0xe) == 0) {
            flags = (composerImpl.changed(state) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((flags & 0xb) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // Background colour is applied before the inset handling and full-size layout, so the
            // colour fills the area behind the system bars as well.
            ModifierElement columnModifier = UiHelpers.withInsets(androidx.compose.foundation.layout.d.d(androidx.compose.foundation.a.d(base,
                    UiHelpers.colorRes(R.color.bg_gray_1, composerImpl))), new ModifierLambda(13));
            HorizontalArrangement start = Arrangements.START;
            SpacedArrangement spacing = Arrangements.spacedBy(12);
            composerImpl.beginReplaceableGroup(-483455358);
            // A column with 12 between children and start alignment; its measure policy is built
            // before the node so it can be stored on the node below.
            LayoutPolicy policy = ComposeDefaults.columnPolicy(spacing, UiConstants.START_ALIGN, composerImpl);
            composerImpl.beginReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            LocalsMap locals = composerImpl.currentLocalMap();
            UiNodeApi.Companion.getClass();
            NodeConstructor constructor = BarDefaults.CONSTRUCTOR;
            SkippableContent content = androidx.compose.ui.layout.a.k(columnModifier);
            // Layout nodes can only be emitted into a UI applier; any other applier reports an
            // invalid state and throws.
            if (!(composerImpl.applier instanceof UiApplier)) {
                InlineValue.invalidApplier();
                throw null;
            }
            // When the composition is inserting, a new layout node is created; on later passes the
            // existing node is reused and only its properties are updated.
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, policy, BarDefaults.SET_MEASURE_POLICY);
            Updaters.set(composerImpl, locals, BarDefaults.SET_LOCALS);
            NodeSetter setKeyHash = BarDefaults.SET_KEY_HASH;
            // The compound key hash is written only when inserting or when it differs from the
            // remembered value, which avoids a node update on every pass.
            if (composerImpl.inserting || !SharedFunctions.valuesEqual(composerImpl.rememberedValue(), keyHash)) {
                ReflectionHelper.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            // Opens the skippable content group for the column's children; everything until the
            // closing endGroup calls becomes a child of this node.
            ReflectionHelper.startSkippable(0, content, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
            // The loading indicator reads a derived loading flag, so it recomposes only when that
            // flag changes rather than on every UI state change.
            CommonUi.LoadingIndicator(null, null, DirectExecutors.select(state, LoadingStateSelector.INSTANCE, composerImpl), 0L, 0.0F, null, composerImpl, 0, 59);
            com.elvino.math.ui.compose_common.FieldComponents.ScreenTitle(new TextData$TextRes(R.string.ai_assistants_screen_name),
                    androidx.compose.foundation.layout.a.q(base, 16, 0.0F, 2), composerImpl, 48, 0);
            // Categories and the click callback are read once per composition, while the selected
            // category stays a derived state object passed down unread.
            OptionList options = (OptionList) DirectExecutors.select(state, CategoriesSelector.INSTANCE, composerImpl).getValue();
            AnimatedColor selected = DirectExecutors.select(state, SelectedCategorySelector.INSTANCE, composerImpl);
            Lambda1 onSelect = (Lambda1) DirectExecutors.select(state, CategoryClickSelector.INSTANCE, composerImpl).getValue();
            float topPadding = 4;
            // 384 is 6 in the third slot, so AssistantsList treats its modifier as fixed and
            // compares only the selection, options and callback.
            AssistantsList(selected, options, androidx.compose.foundation.layout.a.s(base, 0.0F, topPadding, 0.0F, 0.0F, 13), onSelect, composerImpl, 384, 0);
            // Passes on this function's own state slot and sets the modifier slot to 48, so the
            // callee never compares its modifier.
            AnimatedAssistantsList(state, androidx.compose.foundation.layout.a.s(base, 0.0F, topPadding, 0.0F, 0.0F, 13), composerImpl, flags & 0xe | 0x30, 0);
            // Four closes match, in reverse order, the skippable content, the node, the key-hash
            // group and the column group opened above.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
        }
        ComposerScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block carries the original changed value and state so this function can
            // be re-run on its own.
            scope.block = new AssistantsContentRestart(changed, 0, state);
        }
    }

    public static final void MainActivityScreen(MainActivityVM viewModel, UiComposer composer, int changed, int defaults) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(1867277060);
        int vmDefault = defaults & 1;
        // Same rule as AIAssistantsScreen: the skip check can succeed only when the view model was
        // defaulted.
        if (vmDefault == 1 && ((vmDefault != 0 ? changed | 2 : changed) & 0xb) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.beginDefaults();
            if ((changed & 1) != 0 && !composerImpl.isDefaultsValid()) {
                composerImpl.skipToGroupEnd();
            } else if (vmDefault != 0) {
                composerImpl.beginReplaceableGroup(1729797275);
                ViewModelStoreHolder owner = LocalViewModelOwners.current(composerImpl);
                if (owner == null) {
                    String message = "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString();
                    throw new IllegalStateException(message);
                }
                ViewModelExtras extras = owner instanceof ViewModelOwner ? ((ViewModelOwner) owner).getDefaultViewModelCreationExtras() : EmptyViewModelExtras.INSTANCE;
                BaseViewModel created = DatabaseQueryRunner.viewModel(MainActivityVM.class, owner, extras, composerImpl);
                composerImpl.endGroup(false);
                viewModel = (MainActivityVM) created;
            }
            composerImpl.endDefaults();
            // Overlay state is collected so the overlay container below follows each new emission.
            AnimatedColor overlay = BindingDelegates.collectAsState(viewModel.overlayState, composerImpl);
            ClassRef appStateClass = ClassRefs.classOf(AppState.class);
            StableHolder classKey = new StableHolder(appStateClass);
            ConfigurableLambda initialMarker = ConfigurableLambda.INITIAL;
            // The initial value pairs a class key for AppState with an initial marker, letting the
            // app state be collected before the flow has emitted.
            InitialState initial = new InitialState(classKey, initialMarker);
            // The enabled flag is the negation of the boolean selected from app state, and the
            // handler action is a no-op, so whenever it is enabled back presses are consumed and
            // nothing happens.
            TaskRegistry.handleBack(!(Boolean) DirectExecutors.select(BindingDelegates.collectAsStateWithDefault(viewModel.appState, initial, null, composerImpl, 2),
                    AppLoadingSelector.INSTANCE, composerImpl).getValue(), EmptyActions.NO_OP, composerImpl, 48, 0);
            // The event callback is created through rememberSaved with no keys, so the same
            // callback instance is kept across recompositions of this call site.
            OverlayContainer((OverlayState) overlay.getValue(), CoroutineUtils.rememberSaved(new Object[0], new MainActivityInit(viewModel, 0), composerImpl), composerImpl, 0);
            PlatformService platformService = (PlatformService) composerImpl.consume(Locals.LOCAL_PLATFORM_SERVICE);
            Context context = (Context) composerImpl.consume(AndroidLocals.LOCAL_CONTEXT);
            // Keyed on Unit, so the effect starts once when this screen enters the composition and
            // is cancelled only when it leaves; it receives the platform service and context read
            // from composition locals.
            SectionFactory.launchEffect(Unit.INSTANCE, new MainActivityEffect(viewModel, platformService, context, null), composerImpl);
        }
        ComposerScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ViewModelScreenRestart(viewModel, changed, defaults, 5);
        }
    }

    public static final void OverlayContainer(OverlayState overlayState, Lambda1 onEvent, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(-399018476);
        int flags;
        if ((changed & 0xe) == 0) {
            flags = (composerImpl.changed(overlayState) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // Builds the slot for onEvent; instance comparison is used because the argument is a
        // lambda.
        int allFlags = (changed & 0x70) == 0 ? flags | (composerImpl.changedInstance(onEvent) ? 32 : 16) : flags;
        if ((allFlags & 0x5b) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // A full-size box with top-start alignment so every overlay child can position itself
            // over the whole screen.
            FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            composerImpl.beginReplaceableGroup(733328855);
            LayoutPolicy policy = BoxPolicies.boxPolicy(UiConstants.TOP_START, false, composerImpl);
            composerImpl.beginReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            LocalsMap locals = composerImpl.currentLocalMap();
            UiNodeApi.Companion.getClass();
            NodeConstructor constructor = BarDefaults.CONSTRUCTOR;
            SkippableContent content = androidx.compose.ui.layout.a.k(fillMaxSize);
            if (!(composerImpl.applier instanceof UiApplier)) {
                InlineValue.invalidApplier();
                throw null;
            }
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, policy, BarDefaults.SET_MEASURE_POLICY);
            Updaters.set(composerImpl, locals, BarDefaults.SET_LOCALS);
            NodeSetter setKeyHash = BarDefaults.SET_KEY_HASH;
            if (composerImpl.inserting || !SharedFunctions.valuesEqual(composerImpl.rememberedValue(), keyHash)) {
                ReflectionHelper.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ReflectionHelper.startSkippable(0, content, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            OverlayEvent events = overlayState.events;
            composerImpl.beginReplaceableGroup(1157296644);
            boolean eventChanged = composerImpl.changed(onEvent);
            Object cachedEvent = composerImpl.rememberedValue();
            EmptySlot empty = UiConstants.EMPTY;
            // The event callback is rebuilt only when onEvent changes; when a cached one is reused
            // it is not written back, since the slot already holds it.
            Object eventCallback = eventChanged || cachedEvent == empty ? ReflectionHelper.rememberLambda(9, onEvent, composerImpl) : cachedEvent;
            composerImpl.endGroup(false);
            // One-shot overlay events are handed to an effect that invokes the remembered
            // callback, so event handling does not rebuild the box contents.
            SharedFunctions.EventEffect(events, (Function0) eventCallback, composerImpl, 0);
            BottomBarState bottomBar = overlayState.bottomBar;
            composerImpl.beginReplaceableGroup(1157296644);
            boolean barChanged = composerImpl.changed(onEvent);
            Object barCallback = composerImpl.rememberedValue();
            // The bottom bar callback wraps onEvent and is rebuilt only when onEvent changes.
            if (barChanged || barCallback == empty) {
                barCallback = new SwitchCallback(14, onEvent);
                composerImpl.updateRememberedValue(barCallback);
            }
            composerImpl.endGroup(false);
            // The bottom bar host is aligned inside the box with a z-index of 0, so later children
            // in the box can draw above it.
            BindingDelegates.OverlayHost(bottomBar, (Lambda1) barCallback, boxScope.b(new ZIndexElement(0.0F), UiConstants.OVERLAY_ALIGN), composerImpl, 0, 0);
            // Receives only the onEvent slot from allFlags, so the context menu can skip when its
            // callback is unchanged.
            ContextMenuOptions.ContextMenuHost(overlayState.contextMenu, onEvent, composerImpl, allFlags & 0x70);
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
        }
        ComposerScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new OverlayRestart(overlayState, onEvent, changed, 1);
        }
    }

    public static final void OptionCard(OptionGroup group, Function0 onHeaderClick, Lambda1 onOptionClick, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(270172921);
        int flags;
        if ((changed & 0xe) == 0) {
            flags = (composerImpl.changed(group) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= composerImpl.changedInstance(onHeaderClick) ? 32 : 16;
        }
        // Third slot is onOptionClick, compared by instance; the resulting allFlags drive the skip
        // check and are forwarded to children.
        int allFlags = (changed & 0x380) == 0 ? flags | (composerImpl.changedInstance(onOptionClick) ? 256 : 128) : flags;
        if ((allFlags & 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            ModifierElement columnModifier = androidx.compose.foundation.layout.d.f(base);
            HorizontalArrangement start = Arrangements.START;
            float spacing = 8;
            SpacedArrangement arrangement = Arrangements.spacedBy(spacing);
            composerImpl.beginReplaceableGroup(-483455358);
            LayoutPolicy policy = ComposeDefaults.columnPolicy(arrangement, UiConstants.START_ALIGN, composerImpl);
            composerImpl.beginReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            LocalsMap locals = composerImpl.currentLocalMap();
            UiNodeApi.Companion.getClass();
            NodeConstructor constructor = BarDefaults.CONSTRUCTOR;
            SkippableContent content = androidx.compose.ui.layout.a.k(columnModifier);
            if (!(composerImpl.applier instanceof UiApplier)) {
                InlineValue.invalidApplier();
                throw null;
            }
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, policy, BarDefaults.SET_MEASURE_POLICY);
            Updaters.set(composerImpl, locals, BarDefaults.SET_LOCALS);
            NodeSetter setKeyHash = BarDefaults.SET_KEY_HASH;
            if (composerImpl.inserting || !SharedFunctions.valuesEqual(composerImpl.rememberedValue(), keyHash)) {
                ReflectionHelper.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ReflectionHelper.startSkippable(0, content, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
            // The header row receives only the onHeaderClick slot from allFlags, so it can skip
            // when that callback is unchanged.
            ArrowLinkRow(group.title, onHeaderClick, composerImpl, allFlags & 0x70);
            composerImpl.beginReplaceableGroup(-2088095145);
            // Two cards per screen width, minus the side paddings and the gap
            float cardWidth = (((DensityScope) composerImpl.consume(Locals.LOCAL_DENSITY)).toDp(CoroutineUtils.displayMetrics().widthPixels) - 40 - spacing) / 2;
            // Worked example for the width above: a 392 dp wide screen gives (392 - 40 - 8) / 2 =
            // 172 dp per card.
            composerImpl.endGroup(false);
            ModifierElement rowModifier = androidx.compose.foundation.layout.d.f(base);
            ContentPadding padding = androidx.compose.foundation.layout.a.b(16, 0.0F, 2);
            SpacedArrangement rowArrangement = Arrangements.spacedBy(spacing);
            // The width is boxed as a key so a change in screen width rebuilds the row content
            // with new card sizes.
            DpValue widthKey = new DpValue(cardWidth);
            composerImpl.beginReplaceableGroup(1618982084);
            boolean groupChanged = composerImpl.changed(group);
            // The row content is rebuilt when the width, the group or the option callback changes;
            // otherwise the remembered lambda is reused.
            boolean contentChanged = composerImpl.changed(widthKey) | groupChanged | composerImpl.changed(onOptionClick);
            Object rowContent = composerImpl.rememberedValue();
            if (contentChanged || rowContent == UiConstants.EMPTY) {
                OptionGroupRow row = new OptionGroupRow(group, cardWidth, onOptionClick, allFlags, 0);
                composerImpl.updateRememberedValue(row);
                rowContent = row;
            }
            composerImpl.endGroup(false);
            // Passes null for the list state, so the lazy row creates and keeps its own scroll
            // position.
            AnalyticsLogger.LazyRowList(rowModifier, null, padding, false, rowArrangement, null, null, false, (Lambda1) rowContent, composerImpl, 24966, 234);
            // Closes the column's content, node and layout groups opened above in one call.
            DensityConverter.writeFourFlags(composerImpl, false, true, false, false);
        }
        ComposerScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new OptionCardRestart(group, onHeaderClick, onOptionClick, changed, 8);
        }
    }

    public static final void ArrowLinkRow(TextValue text, Function0 onClick, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(1746299188);
        int flags;
        if ((changed & 0xe) == 0) {
            flags = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // Two slots, text and callback; 0x5b with value 18 means both are unchanged.
        if ((((changed & 0x70) == 0 ? flags | (composerImpl.changedInstance(onClick) ? 32 : 16) : flags) & 0x5b) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // Click handling wraps the full-width modifier, so the whole row, not just the text,
            // responds to taps.
            ModifierElement clickable = androidx.compose.foundation.a.i(androidx.compose.foundation.layout.d.f(base), false, onClick, 7);
            float vertical = 8;
            // Vertical padding of 8 is applied after the click modifier, so the padding area is
            // part of the touch target.
            ModifierElement rowModifier = androidx.compose.foundation.layout.a.q(clickable, 0.0F, vertical, 1);
            VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
            composerImpl.beginReplaceableGroup(693286680);
            LayoutPolicy policy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composerImpl);
            composerImpl.beginReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            LocalsMap locals = composerImpl.currentLocalMap();
            UiNodeApi.Companion.getClass();
            NodeConstructor constructor = BarDefaults.CONSTRUCTOR;
            SkippableContent content = androidx.compose.ui.layout.a.k(rowModifier);
            if (!(composerImpl.applier instanceof UiApplier)) {
                InlineValue.invalidApplier();
                throw null;
            }
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, policy, BarDefaults.SET_MEASURE_POLICY);
            Updaters.set(composerImpl, locals, BarDefaults.SET_LOCALS);
            NodeSetter setKeyHash = BarDefaults.SET_KEY_HASH;
            if (composerImpl.inserting || !SharedFunctions.valuesEqual(composerImpl.rememberedValue(), keyHash)) {
                ReflectionHelper.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ReflectionHelper.startSkippable(0, content, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
            RowScopes rowScope = RowScopes.INSTANCE;
            String label = CommonUi.resolveText(text, composerImpl);
            TextStyleSpec style = ((TypeScale) composerImpl.consume(AppLocals.LOCAL_TYPOGRAPHY)).item;
            // The text takes the row's remaining width by weight, pushing the arrow icon to the
            // end.
            ModifierElement weighted = RowModifiers.weight(rowScope, base);
            float horizontal = 16;
            ComposeFunctions.TextLabel(label, androidx.compose.foundation.layout.a.p(weighted, horizontal, vertical), style, null, 0, false, 0, 0, null, composerImpl, 0, 504);
            ImageData$ImageRes icon = new ImageData$ImageRes(R.drawable.ic_arrow_right);
            // The icon gets 16 end padding and a 32 size, matching the 16 horizontal padding of
            // the label.
            ModifierElement iconModifier = androidx.compose.foundation.layout.d.k(androidx.compose.foundation.layout.a.s(base, 0.0F, 0.0F, horizontal,
                    0.0F, 11), 32);
            long primary = UiHelpers.colorRes(R.color.primary, composerImpl);
            // The icon is tinted with the primary colour resolved above.
            Images.ImageIcon(icon, iconModifier, null, new ColorValue(primary), composerImpl, 48, 4);
            DensityConverter.writeFourFlags(composerImpl, false, true, false, false);
        }
        ComposerScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ArrowRowRestart(text, onClick, changed, 0);
        }
    }

    public static final void LoadingResourcesScreen(Function0 onFinish, UiComposer composer, int changed) {
        // onFinish must be non-null because it is passed into the loading effect launched at the
        // end.
        SharedFunctions.checkParamNotNull(onFinish, "onFinish");
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(-160175442);
        // Single slot for onFinish; when it is unchanged and the composer can skip, the whole
        // screen is skipped, including its effect launch.
        if ((((changed & 0xe) == 0 ? (composerImpl.changedInstance(onFinish) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.beginReplaceableGroup(-492369756);
            Object animatableValue = composerImpl.rememberedValue();
            EmptySlot empty = UiConstants.EMPTY;
            // The animatable starts at 0 and is created once, so progress already made survives
            // recomposition.
            if (animatableValue == empty) {
                animatableValue = CoroutineUtils.animatableOf(0.0F);
                composerImpl.updateRememberedValue(animatableValue);
            }
            composerImpl.endGroup(false);
            Animatable3 progress = (Animatable3) animatableValue;
            composerImpl.beginReplaceableGroup(-492369756);
            Object progressStateValue = composerImpl.rememberedValue();
            // The animatable's value state is remembered once so readers observe progress without
            // holding the animatable itself.
            if (progressStateValue == empty) {
                progressStateValue = progress.valueState;
                composerImpl.updateRememberedValue(progressStateValue);
            }
            composerImpl.endGroup(false);
            AnimatedColor progressState = (AnimatedColor) progressStateValue;
            composerImpl.beginReplaceableGroup(-492369756);
            Object stepsValue = composerImpl.rememberedValue();
            if (stepsValue == empty) {
                // The five step string resources are stored once as an immutable list; their order
                // is the order the rows appear in.
                stepsValue = ArrayCopies.immutableListOf(new Integer[]{R.string.onboarding_loading_resources_step_1,
                        R.string.onboarding_loading_resources_step_2, R.string.onboarding_loading_resources_step_3,
                        R.string.onboarding_loading_resources_step_4, R.string.onboarding_loading_resources_step_5});
                composerImpl.updateRememberedValue(stepsValue);
            }
            composerImpl.endGroup(false);
            OptionList steps = (OptionList) stepsValue;
            composerImpl.beginReplaceableGroup(-492369756);
            Object currentStepValue = composerImpl.rememberedValue();
            if (currentStepValue == empty) {
                // The current step is derived from progress and the step list, so readers
                // recompose only when the derived step changes, not on every progress frame.
                currentStepValue = BindingDelegates.derivedStateOf(new DispatchingLambda(2, progressState, steps));
                composerImpl.updateRememberedValue(currentStepValue);
            }
            composerImpl.endGroup(false);
            AnimatedColor currentStep = (AnimatedColor) currentStepValue;
            SharedFunctions.checkParamNotNull(currentStep, "<this>");
            // Two readers over the same derived step: the integer from stepText is used as a
            // string resource id for the label, and the one from stepIndex is compared with row
            // positions.
            ResultSource stepText = new ResultSource(currentStep, 8);
            ResultSource stepIndex = new ResultSource(currentStep, 9);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            HorizontalAlignment centerHorizontally = UiConstants.CENTER_HORIZONTALLY;
            composerImpl.beginReplaceableGroup(-483455358);
            LayoutPolicy columnPolicy = ComposeDefaults.columnPolicy(Arrangements.TOP, centerHorizontally, composerImpl);
            composerImpl.beginReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            LocalsMap locals = composerImpl.currentLocalMap();
            UiNodeApi.Companion.getClass();
            NodeConstructor constructor = BarDefaults.CONSTRUCTOR;
            SkippableContent content = androidx.compose.ui.layout.a.k(fillMaxSize);
            boolean validApplier = composerImpl.applier instanceof UiApplier;
            if (!validApplier) {
                InlineValue.invalidApplier();
                throw null;
            }
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = BarDefaults.SET_MEASURE_POLICY;
            Updaters.set(composerImpl, columnPolicy, setPolicy);
            NodeSetter setLocals = BarDefaults.SET_LOCALS;
            Updaters.set(composerImpl, locals, setLocals);
            NodeSetter setKeyHash = BarDefaults.SET_KEY_HASH;
            if (composerImpl.inserting || !SharedFunctions.valuesEqual(composerImpl.rememberedValue(), keyHash)) {
                ReflectionHelper.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ReflectionHelper.startSkippable(0, content, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
            ColumnScopes columnScope = ColumnScopes.INSTANCE;
            // A weight-1 spacer above, a weight 0.4 spacer between the progress and the rows, and
            // a weight-3 spacer below share the free height in that ratio.
            androidx.compose.foundation.layout.a.d(ColumnModifiers.weight(columnScope, base, 1.0F), composerImpl);
            composerImpl.beginReplaceableGroup(2018480537);
            long primary = UiHelpers.colorRes(R.color.primary, composerImpl);
            // The faded colour is primary at 10 percent alpha; the drawer receives white, the
            // faded colour, primary and the progress state.
            long primaryFaded = ColorValue.withAlpha(UiHelpers.colorRes(R.color.primary, composerImpl), 0.1F);
            long white = UiHelpers.colorRes(R.color.white, composerImpl);
            composerImpl.beginReplaceableGroup(733328855);
            LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(UiConstants.TOP_START, false, composerImpl);
            composerImpl.beginReplaceableGroup(-1323940314);
            int boxKeyHash = composerImpl.compoundKeyHash;
            LocalsMap boxLocals = composerImpl.currentLocalMap();
            SkippableContent boxContent = androidx.compose.ui.layout.a.k(base);
            if (!validApplier) {
                InlineValue.invalidApplier();
                throw null;
            }
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, boxPolicy, setPolicy);
            Updaters.set(composerImpl, boxLocals, setLocals);
            if (composerImpl.inserting || !SharedFunctions.valuesEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                ReflectionHelper.updateKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
            }
            ReflectionHelper.startSkippable(0, boxContent, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            // The progress graphic is drawn at 66 percent of the column width and reads the
            // progress state while drawing, so progress changes redraw it without recomposing the
            // column.
            androidx.compose.foundation.a.a(androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d.e(base,
                    0.66F), 1.0F), new ProgressDrawer(white, primaryFaded, primary, progressState), composerImpl, 6);
            // The label text is the resource id currently produced by stepText, so it changes as
            // the derived step moves on.
            String stepLabel = StringResources.get(((Number) stepText.invoke()).intValue(), composerImpl);
            TextStyleSpec labelStyle = TextStyleSpec.copyOf(16744447, 0L, 0L, 0L, null, ((TypeScale) composerImpl.consume(AppLocals.LOCAL_TYPOGRAPHY)).title, null, null, new TextAlignValue(3));
            ComposeFunctions.TextLabel(stepLabel,
                    androidx.compose.foundation.layout.a.q(androidx.compose.foundation.layout.d.e(boxScope.b(base, UiConstants.CENTER_ALIGN),
                    0.66F), 30, 0.0F, 2), labelStyle, null, 0, false, 0, 0, null, composerImpl, 0, 504);
            DensityConverter.writeFourFlags(composerImpl, false, true, false, false);
            composerImpl.endGroup(false);
            androidx.compose.foundation.layout.a.d(ColumnModifiers.weight(columnScope, base, 0.4F), composerImpl);
            composerImpl.beginReplaceableGroup(1319169533);
            int index = 0;
            // Example for the rule on the last row: with current step 2 of five, rows 0 and 1 are
            // done and rows 2, 3 and 4 are not; at step 4 rows 0 to 3 pass the less-than test and
            // row 4 passes the less-or-equal test.
            for (Object step : steps) {
                int next = index + 1;
                // Guards against the counter wrapping past Integer.MAX_VALUE; with five steps it
                // cannot trigger.
                if (index < 0) {
                    AppUtils.throwIndexOverflow();
                    throw null;
                }
                // The last step counts as done only once it is reached
                SharedFunctions.LoadingStepRow(((Number) step).intValue(),
                        index != steps.size() - 1 ? index < ((Number) stepIndex.invoke()).intValue()
                        : index <= ((Number) stepIndex.invoke()).intValue(),
                        androidx.compose.foundation.layout.a.s(base, 40, 0.0F, 0.0F, 0.0F, 14), composerImpl, 384, 0);
                index = next;
            }
            composerImpl.endGroup(false);
            androidx.compose.foundation.layout.a.d(ColumnModifiers.weight(columnScope, base, 3.0F), composerImpl);
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
            // Keyed on Unit, so the loading effect starts once when the screen enters the
            // composition and drives the progress animatable; it also holds onFinish.
            SectionFactory.launchEffect(Unit.INSTANCE, new LoadingEffect(progress, onFinish, null), composerImpl);
        }
        ComposerScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new LoadingRestart(onFinish, changed, 2);
        }
    }

    /**
     * Vertical snapping picker for age: draws the items, a centre highlight and an optional label
     * inside a lazy column centred on the selected row.
     */
    public static final void AgeSlider(ModifierElement modifier, PickerState state, String label, ColorValue backgroundColor, UiComposer composer, int changed, int defaults) {
        SharedFunctions.checkParamNotNull(modifier, "modifier");
        SharedFunctions.checkParamNotNull(state, "state");
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(-916245088);
        int flags;
        if ((defaults & 1) != 0) {
            flags = changed | 6;
        } else if ((changed & 0xe) == 0) {
            flags = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((defaults & 2) != 0) {
            flags |= 0x30;
        } else if ((changed & 0x70) == 0) {
            flags |= composerImpl.changed(state) ? 32 : 16;
        }
        int labelDefault = defaults & 4;
        String actualLabel = label;
        if (labelDefault != 0) {
            flags |= 0x180;
        } else if ((changed & 0x380) == 0) {
            flags |= composerImpl.changed(label) ? 256 : 128;
        }
        ColorValue actualColor = backgroundColor;
        // When the colour is defaulted the slot is set to 1024, marking it unchanged, because the
        // default is resolved from resources rather than passed in.
        if ((changed & 0x1c00) == 0) {
            int colorFlag;
            if ((defaults & 8) == 0) {
                colorFlag = composerImpl.changed(backgroundColor) ? 2048 : 1024;
            } else {
                colorFlag = 1024;
            }
            flags |= colorFlag;
        }
        // Four slots, modifier, state, label and colour; all four must read unchanged for the body
        // to be skipped.
        if ((flags & 0x16db) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.beginDefaults();
            TextLayout labelLayout = null;
            if ((changed & 1) != 0 && !composerImpl.isDefaultsValid()) {
                composerImpl.skipToGroupEnd();
            } else {
                // A defaulted label becomes null, which later skips measuring it; a defaulted
                // colour resolves to the gray background resource.
                if (labelDefault != 0) {
                    actualLabel = null;
                }
                if ((defaults & 8) != 0) {
                    long gray = UiHelpers.colorRes(R.color.bg_gray_1, composerImpl);
                    actualColor = new ColorValue(gray);
                }
            }
            composerImpl.endDefaults();
            composerImpl.beginReplaceableGroup(-492369756);
            Object itemHeightValue = composerImpl.rememberedValue();
            EmptySlot empty = UiConstants.EMPTY;
            // Holds the measured item height in pixels; it starts null and, while null,
            // defaultItemHeight is used instead.
            if (itemHeightValue == empty) {
                itemHeightValue = BindingDelegates.mutableStateOf(null);
                composerImpl.updateRememberedValue(itemHeightValue);
            }
            composerImpl.endGroup(false);
            ChatStateHolder itemHeight = (ChatStateHolder) itemHeightValue;
            TextStyleSpec bodyStyle = ((TypeScale) composerImpl.consume(AppLocals.LOCAL_TYPOGRAPHY)).body;
            // Item text style is the body style at 20 sp with alignment value 3.
            TextStyleSpec itemStyle = TextStyleSpec.copyOf(16744445, 0L, DirectExecutors.sp(20), 0L, null, bodyStyle, null, null, new TextAlignValue(3));
            composerImpl.beginReplaceableGroup(-492369756);
            Object viewportValue = composerImpl.rememberedValue();
            if (viewportValue == empty) {
                viewportValue = BindingDelegates.mutableStateOf(null);
                composerImpl.updateRememberedValue(viewportValue);
            }
            composerImpl.endGroup(false);
            ChatStateHolder viewportHeight = (ChatStateHolder) viewportValue;
            TextMeasureTool measurer = TextMeasurers.remember(composerImpl);
            composerImpl.beginReplaceableGroup(-492369756);
            Object labelValue = composerImpl.rememberedValue();
            // The label is measured only on the first composition and the result, possibly null,
            // is stored; a different label passed later keeps the first measurement.
            if (labelValue == empty) {
                if (actualLabel != null) {
                    AnnotatedText text = new AnnotatedText(actualLabel, null, 6);
                    long labelSize = DirectExecutors.sp(17);
                    DirectExecutors.checkArithmetic(labelSize);
                    labelLayout = TextMeasureTool.measureDefault(measurer, text,
                            TextStyleSpec.copyOf(16777213, 0L, DirectExecutors.textUnitOf(TextUnits.type(labelSize), TextUnits.value(labelSize) * (float) 1.1), 0L, null, itemStyle, null, null,
                            null), false, 2044);
                }
                // A null label stores null in the slot, which is not the EMPTY sentinel, so
                // measurement is not retried on later passes.
                composerImpl.updateRememberedValue(labelLayout);
                labelValue = labelLayout;
            }
            composerImpl.endGroup(false);
            TextLayout measuredLabel = (TextLayout) labelValue;
            composerImpl.beginReplaceableGroup(-492369756);
            Object selectedValue = composerImpl.rememberedValue();
            if (selectedValue == empty) {
                // The selected index is derived from the picker state so only a change of
                // selection, not each scroll frame, notifies its readers.
                selectedValue = BindingDelegates.derivedStateOf(new PickerSelection(state, 0));
                composerImpl.updateRememberedValue(selectedValue);
            }
            composerImpl.endGroup(false);
            AnimatedColor selectedIndex = (AnimatedColor) selectedValue;
            composerImpl.beginReplaceableGroup(-2088095145);
            LocalKey densityKey = Locals.LOCAL_DENSITY;
            // Default item height is 22.1 sp converted to dp plus 6; at font scale 1 that is 28.1
            // dp.
            float defaultItemHeight = ((DensityScope) composerImpl.consume(densityKey)).spToDp(DirectExecutors.spOf(22.1)) + 6;
            composerImpl.endGroup(false);
            ScrollableListState listState = state.listState;
            SnapLayoutProvider snapProvider = state.snapProvider;
            HorizontalAlignment centerHorizontally = UiConstants.CENTER_HORIZONTALLY;
            ModifierElement taggedModifier = Semantics.withSemantics(modifier, new SemanticsTag("Age", 1));
            composerImpl.beginReplaceableGroup(1157296644);
            boolean viewportChanged = composerImpl.changed(viewportHeight);
            Object cachedSizeCallback = composerImpl.rememberedValue();
            // The size callback is built around viewportHeight, whose integer value is read below
            // as the viewport height in pixels; it is rebuilt only if that state object changes.
            Object sizeCallback = viewportChanged || cachedSizeCallback == empty ? SizeCallbacks.rememberSizeSetter(viewportHeight, 12, composerImpl) : cachedSizeCallback;
            composerImpl.endGroup(false);
            // The drawer receives the background colour, the measured label, the default height
            // and the item height state, and is drawn around the list.
            ModifierElement listModifier = androidx.compose.ui.draw.a.e(androidx.compose.ui.layout.a.l(taggedModifier, (Lambda1) sizeCallback),
                    new PickerDrawer(actualColor, measuredLabel, defaultItemHeight, itemHeight));
            composerImpl.beginReplaceableGroup(-2088095145);
            DensityScope density = (DensityScope) composerImpl.consume(densityKey);
            Integer viewport = (Integer) viewportHeight.getValue();
            // Before the viewport has been measured, 33 percent of the display height stands in;
            // for example 2400 px at density 3 gives 792 px, which is 264 dp.
            float viewportDp = viewport != null ? density.toDp(viewport.intValue()) : density.toDpFromFloat(CoroutineUtils.displayMetrics().heightPixels * 0.33F);
            Integer item = (Integer) itemHeight.getValue();
            float itemDp = item != null ? density.toDp(item.intValue()) : defaultItemHeight;
            float half = 2;
            // Padding that lets the first and last items reach the center
            float topPadding = (viewportDp - itemDp) / half;
            composerImpl.endGroup(false);
            composerImpl.beginReplaceableGroup(-2088095145);
            DensityScope density2 = (DensityScope) composerImpl.consume(densityKey);
            Integer viewport2 = (Integer) viewportHeight.getValue();
            float viewportDp2 = viewport2 != null ? density2.toDp(viewport2.intValue()) : density2.toDpFromFloat(CoroutineUtils.displayMetrics().heightPixels * 0.33F);
            Integer item2 = (Integer) itemHeight.getValue();
            // Repeats the same computation for the bottom, so the last item can also reach the
            // centre; with 264 dp viewport and 28.1 dp item both paddings are 117.95 dp.
            float bottomPadding = (viewportDp2 - (item2 != null ? density2.toDp(item2.intValue()) : defaultItemHeight)) / half;
            composerImpl.endGroup(false);
            ContentPadding padding = androidx.compose.foundation.layout.a.c(topPadding, bottomPadding, 5);
            // The item content lambda is rebuilt when the state, item height state, selection,
            // measurer or style changes.
            Object[] keys = {state, itemHeight, selectedIndex, measurer, itemStyle};
            composerImpl.beginReplaceableGroup(-568225417);
            boolean keysChanged = false;
            for (int index = 0; index < 5; index++) {
                keysChanged |= composerImpl.changed(keys[index]);
            }
            Object contentValue = composerImpl.rememberedValue();
            if (keysChanged || contentValue == empty) {
                contentValue = new PickerContent(state, selectedIndex, measurer, itemStyle, itemHeight, 5);
                composerImpl.updateRememberedValue(contentValue);
            }
            composerImpl.endGroup(false);
            Lambda1 content = (Lambda1) contentValue;
            // The snap provider from the picker state makes scrolling settle on whole items, and
            // the list shares the state's list state so the selection derived above follows the
            // scroll.
            AnalyticsLogger.LazyColumnList(listModifier, listState, padding, false, null, centerHorizontally, snapProvider, false, content, composerImpl, 196608, 152);
        }
        ComposerScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block passes the resolved label and colour together with the original
            // defaults, so defaults are applied again on restart.
            scope.block = new RestartCallback(modifier, state, actualLabel, actualColor, changed, defaults, 7, 0);
        }
    }

    public static final void TicketDialogHost(Lambda1 onShowDialog, TicketFragmentVM viewModel, Function0 onClose, UiComposer composer, int changed, int defaults) {
        SharedFunctions.checkParamNotNull(onShowDialog, "onShowDialog");
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(983797544);
        int flags;
        if ((defaults & 1) != 0) {
            flags = changed | 6;
        } else if ((changed & 0xe) == 0) {
            flags = (composerImpl.changedInstance(onShowDialog) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        int vmDefault = defaults & 2;
        // A defaulted view model marks its slot unchanged; a supplied one leaves the slot empty,
        // which makes the skip check below fail.
        if (vmDefault != 0) {
            flags |= 0x10;
        }
        int closeDefault = defaults & 4;
        Function0 actualOnClose = onClose;
        if (closeDefault != 0) {
            flags |= 0x180;
        } else if ((changed & 0x380) == 0) {
            flags |= composerImpl.changedInstance(onClose) ? 256 : 128;
        }
        TicketFragmentVM actualViewModel;
        // Skipping is possible only when the view model was defaulted and all three slots read
        // unchanged.
        if (vmDefault == 2 && (flags & 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
            actualViewModel = viewModel;
        } else {
            composerImpl.beginDefaults();
            if ((changed & 1) != 0 && !composerImpl.isDefaultsValid()) {
                composerImpl.skipToGroupEnd();
                actualViewModel = viewModel;
            } else {
                if (vmDefault != 0) {
                    composerImpl.beginReplaceableGroup(1729797275);
                    ViewModelStoreHolder owner = LocalViewModelOwners.current(composerImpl);
                    if (owner == null) {
                        String message = "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString();
                        throw new IllegalStateException(message);
                    }
                    ViewModelExtras extras = owner instanceof ViewModelOwner ? ((ViewModelOwner) owner).getDefaultViewModelCreationExtras() : EmptyViewModelExtras.INSTANCE;
                    BaseViewModel created = DatabaseQueryRunner.viewModel(TicketFragmentVM.class, owner, extras, composerImpl);
                    composerImpl.endGroup(false);
                    actualViewModel = (TicketFragmentVM) created;
                } else {
                    actualViewModel = viewModel;
                }
                // A defaulted onClose becomes a shared no-op, so the close effect always has a
                // callback to call.
                if (closeDefault != 0) {
                    actualOnClose = TicketDefaults.NO_OP;
                }
            }
            composerImpl.endDefaults();
            Object mainViewModelValue = composerImpl.consume(AppLocals.LOCAL_MAIN_VM);
            // The main view model is read from a composition local and must be present; the null
            // check throws otherwise.
            SharedFunctions.checkNotNullValue(mainViewModelValue);
            MainActivityVM mainViewModel = (MainActivityVM) mainViewModelValue;
            // The sheet state is tied to the view model's sheet flow, so emissions on that flow
            // drive the sheet.
            TicketSheetState sheetState = Sheets.rememberSheetState(actualViewModel.sheetFlow, composerImpl);
            ChatStateHolder uiState = BindingDelegates.collectAsState(actualViewModel.uiState, composerImpl);
            ClassRef appStateClass = ClassRefs.classOf(AppState.class);
            StableHolder classKey = new StableHolder(appStateClass);
            ConfigurableLambda initialMarker = ConfigurableLambda.INITIAL;
            InitialState initial = new InitialState(classKey, initialMarker);
            // App state is collected with the same AppState class key and initial marker used by
            // the main screen.
            ChatStateHolder appState = BindingDelegates.collectAsStateWithDefault(mainViewModel.appState, initial, null, composerImpl, 2);
            composerImpl.beginReplaceableGroup(-492369756);
            Object visibleValue = composerImpl.rememberedValue();
            EmptySlot empty = UiConstants.EMPTY;
            if (visibleValue == empty) {
                // Sheet visibility is derived once from the sheet state and app state, and
                // recomputes when either is read with a new value.
                visibleValue = BindingDelegates.derivedStateOf(new DispatchingLambda(6, sheetState, appState));
                composerImpl.updateRememberedValue(visibleValue);
            }
            composerImpl.endGroup(false);
            AnimatedColor sheetVisible = (AnimatedColor) visibleValue;
            AnimatedColor loading = BindingDelegates.collectAsState(actualViewModel.isLoading, composerImpl);
            ScreenNavigator navigator = (ScreenNavigator) composerImpl.consume(AppLocals.LOCAL_NAVIGATOR);
            AnimatedColor result = BindingDelegates.collectAsState(actualViewModel.resultCode, composerImpl);
            // A result is present whenever the result code is non-null.
            boolean hasResult = (Integer) result.getValue() != null;
            // Only the result code and the loading flag are keys; when neither changes, the
            // handler built earlier is reused along with the navigator, dialog callback and sheet
            // state it captured then.
            Object[] keys = {(Integer) result.getValue(), ((Boolean) loading.getValue()).booleanValue()};
            composerImpl.beginReplaceableGroup(-864298509);
            Object[] keyCopy = Arrays.copyOf(keys, 2);
            composerImpl.beginReplaceableGroup(-568225417);
            boolean keysChanged = false;
            for (Object key : keyCopy) {
                keysChanged |= composerImpl.changed(key);
            }
            Object handlerValue = composerImpl.rememberedValue();
            // Each key is compared without short-circuit so every stored key value is updated; any
            // change rebuilds the handler.
            if (keysChanged || handlerValue == empty) {
                TicketResultHandler handler = new TicketResultHandler(actualViewModel, navigator, onShowDialog, sheetState, result, loading, 4);
                composerImpl.updateRememberedValue(handler);
                handlerValue = handler;
            }
            composerImpl.endGroup(false);
            Lambda1 onResult = (Lambda1) handlerValue;
            composerImpl.endGroup(false);
            int stability = TicketSheetState.STABILITY;
            // The sheet receives the sheet state, UI state, result flag, app state and the
            // remembered result handler.
            CommonUi.TicketSheet(sheetState, uiState, hasResult, appState, onResult, composerImpl, 8);
            // Keyed on Unit, so this effect starts once per entry into the composition and holds
            // the resolved close callback.
            SectionFactory.launchEffect(Unit.INSTANCE, new TicketShowEffect(sheetState, actualOnClose, null), composerImpl);
            // Keyed on the visibility boolean, so the effect is cancelled and restarted each time
            // the sheet switches between visible and hidden.
            SectionFactory.launchEffect(((Boolean) sheetVisible.getValue()).booleanValue(), new TicketVisibilityEffect(sheetState, sheetVisible, navigator, null), composerImpl);
        }
        ComposerScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block stores the resolved view model and close callback, so a restart
            // reuses them instead of fetching new ones.
            scope.block = new TripleRestart(onShowDialog, actualViewModel, actualOnClose, changed, defaults, 18);
        }
    }

    public static final void InfoCard(GuideItem item, ModifierElement modifier, Function0 onClick, UiComposer composer, int changed, int defaults) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(1712680362);
        int flags;
        if ((defaults & 1) != 0) {
            flags = changed | 6;
        } else if ((changed & 0xe) == 0) {
            flags = (composerImpl.changed(item) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        int modifierDefault = defaults & 2;
        ModifierElement actualModifier = modifier;
        if (modifierDefault != 0) {
            flags |= 0x30;
        } else if ((changed & 0x70) == 0) {
            flags |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            flags |= 0x180;
        } else if ((changed & 0x380) == 0) {
            flags |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        if ((flags & 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                actualModifier = base;
            }
            long white = UiHelpers.colorRes(R.color.white, composerImpl);
            LocalKey shapesKey = AppLocals.LOCAL_SHAPES;
            // White background clipped to the medium shape from the shapes local, applied to the
            // caller's modifier or the empty modifier when defaulted.
            ModifierElement background = androidx.compose.foundation.a.c(actualModifier, white, ((ShapesHolder) composerImpl.consume(shapesKey)).medium);
            composerImpl.beginReplaceableGroup(-2088095145);
            DensityScope density = (DensityScope) composerImpl.consume(Locals.LOCAL_DENSITY);
            float titleLine = density.spToDp(DirectExecutors.sp(15)) * 1.5F;
            float two = 2;
            // Room for two title lines, two description lines, the icon and the paddings
            float cardHeight = density.spToDp(DirectExecutors.sp(13)) * 1.3F * two + (titleLine * two + 116);
            composerImpl.endGroup(false);
            // The fixed height is applied before clipping and click handling, so every card has
            // the same tappable size regardless of text length.
            ModifierElement clickable = androidx.compose.foundation.a.i(androidx.compose.ui.draw.a.a(androidx.compose.foundation.layout.d.g(background,
                    cardHeight), ((ShapesHolder) composerImpl.consume(shapesKey)).medium), false, onClick, 7);
            float padding = 16;
            ModifierElement padded = androidx.compose.foundation.layout.a.o(clickable, padding);
            composerImpl.beginReplaceableGroup(-483455358);
            LayoutPolicy policy = ComposeDefaults.columnPolicy(Arrangements.TOP, UiConstants.START_ALIGN, composerImpl);
            composerImpl.beginReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            LocalsMap locals = composerImpl.currentLocalMap();
            UiNodeApi.Companion.getClass();
            NodeConstructor constructor = BarDefaults.CONSTRUCTOR;
            SkippableContent content = androidx.compose.ui.layout.a.k(padded);
            if (!(composerImpl.applier instanceof UiApplier)) {
                InlineValue.invalidApplier();
                throw null;
            }
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, policy, BarDefaults.SET_MEASURE_POLICY);
            Updaters.set(composerImpl, locals, BarDefaults.SET_LOCALS);
            NodeSetter setKeyHash = BarDefaults.SET_KEY_HASH;
            if (composerImpl.inserting || !SharedFunctions.valuesEqual(composerImpl.rememberedValue(), keyHash)) {
                ReflectionHelper.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ReflectionHelper.startSkippable(0, content, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
            // The icon is drawn at 64 dp, and the 16 top padding on the title separates it from
            // the icon.
            Images.ImageIcon(item.icon, androidx.compose.foundation.layout.d.k(base, 64), null, null, composerImpl, 48, 12);
            String title = CommonUi.resolveText(item.title, composerImpl);
            LocalKey typographyKey = AppLocals.LOCAL_TYPOGRAPHY;
            TextStyleSpec titleBase = ((TypeScale) composerImpl.consume(typographyKey)).title;
            TextStyleSpec titleStyle = TextStyleSpec.copyOf(16777213, 0L, DirectExecutors.sp(15), 0L, null, titleBase, null, null, null);
            ComposeFunctions.TextLabel(title, androidx.compose.foundation.layout.a.s(base, 0.0F, padding, 0.0F, 0.0F, 13), titleStyle, null, 0, false, 0, 0,
                    null, composerImpl, 48, 504);
            String description = CommonUi.resolveText(item.description, composerImpl);
            TextStyleSpec bodyBase = ((TypeScale) composerImpl.consume(typographyKey)).body;
            TextStyleSpec descriptionStyle = TextStyleSpec.copyOf(16777214, UiHelpers.colorRes(R.color.text_3, composerImpl), 0L, 0L, null, bodyBase, null, null, null);
            // The description uses the body style in the tertiary text colour and sits 4 below the
            // title.
            ComposeFunctions.TextLabel(description, androidx.compose.foundation.layout.a.s(base, 0.0F, 4, 0.0F, 0.0F, 13), descriptionStyle, null, 2, false, 3, 0,
                    null, composerImpl, 1597488, 424);
            DensityConverter.writeFourFlags(composerImpl, false, true, false, false);
        }
        ComposerScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new TripleRestart(item, actualModifier, onClick, changed, defaults, 7);
        }
    }

    public static final void ToggleChip(TextValue text, boolean selected, Function0 onClick, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(129565961);
        int flags;
        if ((changed & 0xe) == 0) {
            flags = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x70) == 0) {
            // The boolean slot uses a primitive comparison rather than an object comparison.
            flags |= composerImpl.changedBoolean(selected) ? 32 : 16;
        }
        if ((((changed & 0x380) == 0 ? flags | (composerImpl.changedInstance(onClick) ? 256 : 128) : flags) & 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Selection swaps the two colours: selected chips show white text on primary,
            // unselected chips show primary text on white.
            long contentColor = UiHelpers.colorRes(selected ? R.color.white : R.color.primary, composerImpl);
            long chipColor = UiHelpers.colorRes(selected ? R.color.primary : R.color.white, composerImpl);
            String label = CommonUi.resolveText(text, composerImpl);
            TextStyleSpec style = TextStyleSpec.copyOf(16777214, contentColor, 0L, 0L, null, ((TypeScale) composerImpl.consume(AppLocals.LOCAL_TYPOGRAPHY)).chip, null, null, null);
            // The ripple uses the content colour, and the background is drawn before clipping to
            // the small shape, so press feedback follows the chip's outline.
            ComposeFunctions.TextLabel(label,
                    androidx.compose.foundation.layout.a.p(androidx.compose.foundation.a.h(androidx.compose.ui.draw.a.a(androidx.compose.ui.draw.a.d(ModifierCompanion.INSTANCE,
                    new ChipBackground(chipColor, 3)), ((ShapesHolder) composerImpl.consume(AppLocals.LOCAL_SHAPES)).small), DirectExecutors.rememberInteractionSource(composerImpl),
                    Ripples.ripple(0.0F, contentColor, composerImpl, 0, 3), false, null, onClick, 28),
                    20, 12), style, null, 0, false, 0, 0, null, composerImpl, 0, 504);
        }
        ComposerScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ChipRestart(text, selected, onClick, changed);
        }
    }

    public static final void OptionGrid(OptionList options, Lambda1 onSelect, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(1485680027);
        int flags;
        if ((changed & 0xe) == 0) {
            flags = (composerImpl.changed(options) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= composerImpl.changedInstance(onSelect) ? 32 : 16;
        }
        if ((flags & 0x5b) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Column configuration comes from a fresh GridCells object created on each composition
            // pass.
            GridCells cells = new GridCells();
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            float spacing = 16;
            ModifierElement gridModifier = androidx.compose.foundation.layout.a.q(base, spacing, 0.0F, 2);
            ContentPadding padding = androidx.compose.foundation.layout.a.c(0.0F, spacing, 7);
            composerImpl.beginReplaceableGroup(511388516);
            // Grid content is rebuilt only when the options or the selection callback changes.
            boolean contentChanged = composerImpl.changed(options) | composerImpl.changed(onSelect);
            Object content = composerImpl.rememberedValue();
            if (contentChanged || content == UiConstants.EMPTY) {
                content = new GridContentLambda(options, onSelect, flags, 4);
                composerImpl.updateRememberedValue(content);
            }
            composerImpl.endGroup(false);
            // Horizontal padding of 16 is on the grid modifier, while the content padding value 16
            // is passed separately to the grid.
            TaskRegistry.LazyGrid(cells, gridModifier, null, padding, false, null, null, null, false, (Lambda1) content, composerImpl, 3120, 500);
        }
        ComposerScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new GridRestart(options, onSelect, changed, 19);
        }
    }

    public static final void OptionGroupsColumn(ContentScaleBy scrollState, OptionList groups, Lambda2 onOptionClick, Lambda1 onGroupClick, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(-1357551658);
        int flags;
        if ((changed & 0xe) == 0) {
            flags = (composerImpl.changed(scrollState) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= composerImpl.changed(groups) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            flags |= composerImpl.changedInstance(onOptionClick) ? 256 : 128;
        }
        if ((((changed & 0x1c00) == 0 ? flags | (composerImpl.changedInstance(onGroupClick) ? 2048 : 1024) : flags) & 0x16db) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // The column fills the screen and scrolls with the caller's scroll state, so the
            // position is owned by the caller and survives recomposition.
            ModifierElement scrollModifier = androidx.compose.foundation.a.l(androidx.compose.foundation.layout.d.c, scrollState);
            HorizontalArrangement start = Arrangements.START;
            SpacedArrangement spacing = Arrangements.spacedBy(8);
            composerImpl.beginReplaceableGroup(-483455358);
            LayoutPolicy policy = ComposeDefaults.columnPolicy(spacing, UiConstants.START_ALIGN, composerImpl);
            composerImpl.beginReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            LocalsMap locals = composerImpl.currentLocalMap();
            UiNodeApi.Companion.getClass();
            NodeConstructor constructor = BarDefaults.CONSTRUCTOR;
            SkippableContent content = androidx.compose.ui.layout.a.k(scrollModifier);
            if (!(composerImpl.applier instanceof UiApplier)) {
                InlineValue.invalidApplier();
                throw null;
            }
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, policy, BarDefaults.SET_MEASURE_POLICY);
            Updaters.set(composerImpl, locals, BarDefaults.SET_LOCALS);
            NodeSetter setKeyHash = BarDefaults.SET_KEY_HASH;
            if (composerImpl.inserting || !SharedFunctions.valuesEqual(composerImpl.rememberedValue(), keyHash)) {
                ReflectionHelper.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            // Opens the column's content group with an extra group, closed after the loop before
            // the spacer is emitted.
            DensityConverter.startSkippableGroup(0, content, new SkippableUpdater(composerImpl), composerImpl, 2058660585, 611130180);
            int index = 0;
            for (Object groupValue : groups) {
                int next = index + 1;
                // Guards the loop counter against wrapping past Integer.MAX_VALUE.
                if (index < 0) {
                    AppUtils.throwIndexOverflow();
                    throw null;
                }
                OptionGroup group = (OptionGroup) groupValue;
                Integer groupKey = index;
                composerImpl.beginReplaceableGroup(511388516);
                boolean clickChanged = composerImpl.changed(onGroupClick);
                boolean headerChanged = composerImpl.changed(groupKey) | clickChanged;
                Object headerValue = composerImpl.rememberedValue();
                EmptySlot empty = UiConstants.EMPTY;
                if (headerChanged || headerValue == empty) {
                    // The header click is bound to this group's index and rebuilt only when the
                    // index or onGroupClick changes, so each card gets a stable zero-argument
                    // callback.
                    headerValue = new IndexedClick(index, 3, onGroupClick);
                    composerImpl.updateRememberedValue(headerValue);
                }
                composerImpl.endGroup(false);
                Function0 onHeaderClick = (Function0) headerValue;
                Integer optionKey = index;
                composerImpl.beginReplaceableGroup(511388516);
                boolean optionChanged = composerImpl.changed(onOptionClick);
                boolean itemChanged = composerImpl.changed(optionKey) | optionChanged;
                Object optionValue = composerImpl.rememberedValue();
                if (itemChanged || optionValue == empty) {
                    // The option callback binds the same index to the two-argument onOptionClick,
                    // producing a one-argument callback for OptionCard.
                    optionValue = new IndexedCallback(onOptionClick, index, 0);
                    composerImpl.updateRememberedValue(optionValue);
                }
                composerImpl.endGroup(false);
                // Passing 0 as changed makes OptionCard compare every argument itself.
                OptionCard(group, onHeaderClick, (Lambda1) optionValue, composerImpl, 0);
                index = next;
            }
            composerImpl.endGroup(false);
            // A 16 dp spacer after the last card keeps it clear of the scroll end.
            androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.d.g(base, 16), composerImpl);
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
        }
        ComposerScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new OptionGroupsRestart(changed, 2, scrollState, groups, onOptionClick, onGroupClick);
        }
    }

    /**
     * Draws one picker row: measures its text once, fades it at the edges, sizes the row and moves
     * it through a graphics layer driven by offsetProvider.
     */
    public static final void PickerItem(Function0 offsetProvider, Integer itemHeight, int index, String text, TextMeasureTool measurer, TextStyleSpec style, Lambda1 indexSelector, UiComposer composer, int changed,
            int defaults) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(-318954912);
        int flags;
        if ((defaults & 1) != 0) {
            flags = changed | 6;
        } else if ((changed & 0xe) == 0) {
            flags = (composerImpl.changedInstance(offsetProvider) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((defaults & 2) != 0) {
            flags |= 0x30;
        } else if ((changed & 0x70) == 0) {
            flags |= composerImpl.changed(itemHeight) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            flags |= 0x180;
        } else if ((changed & 0x380) == 0) {
            flags |= composerImpl.changedInt(index) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            flags |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            flags |= composerImpl.changed(text) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            flags |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            flags |= composerImpl.changed(measurer) ? 16384 : 8192;
        }
        TextStyleSpec actualStyle = style;
        // A defaulted style marks its slot unchanged because the default comes from the typography
        // local rather than from the caller.
        if ((0x70000 & changed) == 0) {
            int styleFlag;
            if ((defaults & 0x20) == 0) {
                styleFlag = composerImpl.changed(style) ? 131072 : 65536;
            } else {
                styleFlag = 65536;
            }
            flags |= styleFlag;
        }
        if ((defaults & 0x40) != 0) {
            flags |= 1572864;
        } else if ((0x380000 & changed) == 0) {
            flags |= composerImpl.changedInstance(indexSelector) ? 1048576 : 524288;
        }
        // 0x2db6db masks all seven slots; 599186 is every slot reading 2, so the row is skipped
        // only when nothing changed.
        if ((flags & 0x2db6db) == 599186 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.beginDefaults();
            if ((changed & 1) != 0 && !composerImpl.isDefaultsValid()) {
                composerImpl.skipToGroupEnd();
            } else if ((defaults & 0x20) != 0) {
                actualStyle = ((TypeScale) composerImpl.consume(AppLocals.LOCAL_TYPOGRAPHY)).title;
            }
            composerImpl.endDefaults();
            composerImpl.beginReplaceableGroup(1157296644);
            boolean textChanged = composerImpl.changed(text);
            Object layoutValue = composerImpl.rememberedValue();
            EmptySlot empty = UiConstants.EMPTY;
            // The text is measured again only when the text changes; a new measurer or style with
            // the same text keeps the old layout.
            if (textChanged || layoutValue == empty) {
                layoutValue = TextMeasureTool.measureDefault(measurer, new AnnotatedText(text, null, 6),
                        TextStyleSpec.copyOf(16777214, androidx.compose.ui.graphics.a.c(4288321954L), 0L, 0L, null, actualStyle, null, null,
                        null), false, 2044);
                composerImpl.updateRememberedValue(layoutValue);
            }
            composerImpl.endGroup(false);
            TextLayout layout = (TextLayout) layoutValue;
            ModifierElement fillWidth = androidx.compose.foundation.layout.d.f(ModifierCompanion.INSTANCE);
            SharedFunctions.checkParamNotNull(fillWidth, "<this>");
            ModifierElement drawnModifier = androidx.compose.ui.draw.a.e(fillWidth, DrawBlocks.EDGE_FADE);
            composerImpl.beginReplaceableGroup(-2088095145);
            DensityScope density = (DensityScope) composerImpl.consume(Locals.LOCAL_DENSITY);
            // A known item height in pixels is converted to dp; otherwise the row is 22.1 sp tall,
            // without the 6 added in AgeSlider.
            float height = itemHeight != null ? density.toDp(itemHeight.intValue()) : density.spToDp(DirectExecutors.spOf(22.1));
            composerImpl.endGroup(false);
            ModifierElement sized = androidx.compose.foundation.layout.d.g(drawnModifier, height);
            composerImpl.beginReplaceableGroup(1157296644);
            boolean layerChanged = composerImpl.changed(offsetProvider);
            Object layerValue = composerImpl.rememberedValue();
            // The graphics layer lambda reads offsetProvider at draw time, so scrolling moves the
            // row without recomposing it.
            if (layerChanged || layerValue == empty) {
                layerValue = new GraphicsLayerLambda(offsetProvider, 2);
                composerImpl.updateRememberedValue(layerValue);
            }
            composerImpl.endGroup(false);
            // The draw block gets the index, item height, selector and measured layout, so
            // highlighting is decided while drawing.
            androidx.compose.foundation.a.a(androidx.compose.ui.graphics.a.l(sized, (Lambda1) layerValue),
                    new ListContentLambda(index, itemHeight, indexSelector, layout), composerImpl, 0);
        }
        ComposerScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new PickerItemRestart(offsetProvider, itemHeight, index, text, measurer, actualStyle, indexSelector, changed, defaults);
        }
    }

    public static String positionMessage(int index, int size, String desc) {
        // A negative index is reported before size is checked, so the message does not depend on
        // size.
        if (index < 0) {
            return CommonUi.formatLenient("%s (%s) must not be negative", desc, index);
        }
        // A negative size is a caller error in its own right and throws IllegalArgumentException
        // instead of producing a message.
        if (size < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
        // Reached only when index is non-negative and size valid, so the index must exceed size.
        return CommonUi.formatLenient("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    public static final void bindMeasurables(LayoutModel model, List measurables) {
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            MeasurableItem measurable = (MeasurableItem) measurables.get(index);
            // The layout id comes from the measurable's parent data; a measurable without one gets
            // a generated id instead.
            Object layoutId = androidx.compose.ui.layout.a.g(measurable);
            if (layoutId == null) {
                measurable.parentData();
                layoutId = new GeneratedId(22);
            }
            // Widgets are looked up by the string form of the id, so a non-string id matches only
            // if its toString equals the widget name.
            WidgetNode widget = model.findWidget(layoutId.toString());
            if (widget != null) {
                widget.measurable = measurable;
                ChildWidget child = widget.child;
                // The measurable is stored on both the widget and its child, when there is a
                // child, so either can be measured later.
                if (child != null) {
                    child.measurable = measurable;
                }
            }
            measurable.parentData();
        }
    }

    public static void checkElementIndex(int index, int size) {
        // Valid element indexes run from 0 to size - 1; size 0 rejects every index.
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        // Example: index 5 with size 5 gives "index (5) must be less than size (5)", while index
        // -1 gives the negative-index message whatever the size.
        if (index >= 0) {
            if (size < 0) {
                String sizeMessage = new StringBuilder(26).append("negative size: ").append(size).toString();
                throw new IllegalArgumentException(sizeMessage);
            }
            message = CommonUi.formatLenient("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = CommonUi.formatLenient("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkNotNull(Object value) {
        // getClass throws NullPointerException on null, which is the entire check.
        value.getClass();
    }

    public static void checkPositionIndex(int index, int size) {
        // Unlike element indexes, a position may equal size, so index 5 with size 5 passes.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(positionMessage(index, size, "index"));
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Valid when 0 <= start <= end <= size; an empty range with start equal to end passes.
        if (start < 0 || end < start || end > size) {
            // Message choice: a start out of range reports the start, otherwise an end out of
            // range reports the end, otherwise both are in range and end is below start, for
            // example start 3, end 1, size 5.
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? CommonUi.formatLenient("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : positionMessage(end, size, "end index") : positionMessage(start, size, "start index"));
        }
    }

    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            // A null closeable is ignored.
            if (closeable != null) {
                // Without a pending cause, a failure from close propagates through the outer
                // catch.
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        // With a pending cause, a failure from close is attached to it as
                        // suppressed so the original exception stays the one reported.
                        ExceptionsKt.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same throwable, checked or not, so this method needs no
            // throws clause and callers see the exception from close unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static final String snakeToCamel(String name, String prefix) {
        // Splits on every underscore; repeated underscores give empty parts, which are kept
        // unchanged and add nothing when joined.
        Iterable parts = (Iterable) StringExtensions.splitDefault(name, new String[]{"_"}, 0, 6);
        ArrayList list = new ArrayList<>(IterableSizes.sizeOrDefault(parts));
        int index = 0;
        for (Object partValue : parts) {
            int next = index + 1;
            if (index < 0) {
                AppUtils.throwIndexOverflow();
                throw null;
            }
            String part = (String) partValue;
            // The first part keeps its case, so "user_first_name" becomes "userFirstName".
            if (index != 0 && part.length() > 0) {
                StringBuilder builder = new StringBuilder();
                char first = part.charAt(0);
                String head;
                // Only a lowercase first letter is titlecased, using the default locale, so a part
                // already starting with a capital or digit is left as is.
                if (Character.isLowerCase(first)) {
                    Locale locale = Locale.getDefault();
                    SharedFunctions.checkValueNotNull(locale, "getDefault(...)");
                    head = UiHelpers.titlecaseChar(first, locale);
                } else {
                    head = String.valueOf(first);
                }
                StringBuilder withHead = builder.append((Object) head);
                String rest = part.substring(1);
                SharedFunctions.checkValueNotNull(rest, "this as java.lang.String).substring(startIndex)");
                part = withHead.append(rest).toString();
            }
            list.add(part);
            index = next;
        }
        // Parts are joined with no separator.
        String camel = TextJoins.joinDefault(list, "", null, null, null, 62);
        // Underscores are removed from the prefix so it can be compared with the joined camel-case
        // name.
        String cleanPrefix = StringExtensions.replaceDefault(prefix, "_", "", false);
        // When the name starts with the prefix, the character right after it is capitalised: name
        // "userfirst_name" with prefix "user" becomes "userfirstName", then "userFirstName".
        if (StringExtensions.startsWithText(camel, cleanPrefix, false)) {
            String suffix = StringExtensions.substringAfterOr(camel, cleanPrefix, camel);
            if (suffix.length() > 0) {
                StringBuilder builder = new StringBuilder();
                char first = suffix.charAt(0);
                String head;
                if (Character.isLowerCase(first)) {
                    Locale locale = Locale.getDefault();
                    SharedFunctions.checkValueNotNull(locale, "getDefault(...)");
                    head = UiHelpers.titlecaseChar(first, locale);
                } else {
                    head = String.valueOf(first);
                }
                StringBuilder withHead = builder.append((Object) head);
                String rest = suffix.substring(1);
                SharedFunctions.checkValueNotNull(rest, "this as java.lang.String).substring(startIndex)");
                suffix = withHead.append(rest).toString();
            }
            // The prefix keeps its own case and the capitalised remainder is appended.
            camel = ReflectionHelper.concat(cleanPrefix, suffix);
        }
        return camel;
    }

    public static final WorkKey generationalId(WorkSpecRecord spec) {
        SharedFunctions.checkParamNotNull(spec, "<this>");
        // The key pairs the spec id with its generation, so two generations of the same id give
        // different keys.
        return new WorkKey(spec.id, spec.generation);
    }

    public static String fileExtension(String path) {
        // Empty or blank text returns an empty extension without searching for a dot.
        boolean hasText = TextChecks.hasText(path);
        String extension = "";
        if (hasText) {
            int lastIndexOf = path.lastIndexOf(".");
            // A path without a dot returns the empty extension.
            if (lastIndexOf != -1) {
                lastIndexOf++;
                // Takes everything after the last dot, lowercased in the US locale and trimmed:
                // "Photo.JPG " gives "jpg", "a.tar.gz" gives "gz", and a trailing dot gives an
                // empty string.
                extension = path.substring(lastIndexOf).toLowerCase(Locale.US).trim();
            }
        }
        return extension;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check is made and the original throwable is
        // thrown unchanged; the RuntimeException return type lets callers write throw
        // sneakyThrow(t) so control flow ends there.
        throw (T) thrown;
    }
}
