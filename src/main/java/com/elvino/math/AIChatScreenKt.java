/*
 * Builds an AI chat screen in Jetpack Compose from static composable functions that call the
 * composer directly. AIChatScreen resolves the view model, reads its paged messages and UI state,
 * and builds an onAction handler and a billing-click callback. It passes all of these to
 * AIChatContent, which draws a toolbar and animates its body on the state's phase. MessageList
 * shows either ChatPlaceholder or a lazy column of items. MessageBubble, ErrorMessage,
 * CapabilityItem and StartTutorial draw single pieces. State lives in the composer's remembered
 * slots and the view model, and every start call must be matched by an end call in reverse order.
 */
package com.elvino.math;

import android.os.Build;
import android.os.Bundle;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.ZIndexElement;

import com.elvino.math.ui.ai_chat.AIChatFragmentVM;
import com.elvino.math.ui.ai_chat.models.AIChatSetup;
import com.elvino.math.ui.ai_chat.models.AIChatState;
import com.elvino.math.utils.ImageData;
import com.elvino.math.utils.TextData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import kotlin.Unit;

/**
 * Has no fields and no instances, so every bit of screen state sits in the composer's remembered
 * slots or in the view model.
 */
public abstract class AIChatScreenKt {

    /**
     * i carries the caller's change flags, and i2 is a defaults mask. When bit 0 of i2 is set, the
     * view model argument was omitted and is looked up from the view model store owner instead.
     */
    public static final void AIChatScreen(AIChatFragmentVM aiChatFragmentVM, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the restart group that endRestartGroup at the end of the method closes; the
        // matching update block lets this call run again by itself.
        composerImpl.startRestartGroup(926866724);
        int i3 = i2 & 1;
        AIChatFragmentVM ai_chat;
        // A defaulted view model gets 2 OR'd into its slot, so it counts as unchanged. Skipping
        // then needs only a skipping composer and bits 1 and 8 of i clear. With i=0 and i2=1,
        // (0|2)&11 is 2, so the call can skip. When the view model is passed explicitly, i3 is 0
        // and this branch never skips.
        if (i3 == 1 && ((i3 != 0 ? i | 2 : i) & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            // The update block at the end captures this variable, so a skipped pass must still
            // carry the same view model forward.
            ai_chat = aiChatFragmentVM;
        } else {
            // Default values are computed only between startDefaults and endDefaults, so the
            // composer can tell whether they may be reused.
            composerImpl.startDefaults();
            // When bit 0 of i is set and the composer reports the defaults as still valid, the
            // lookup is skipped and the given argument is used as it is.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                ai_chat = aiChatFragmentVM;
            } else if (i3 != 0) {
                composerImpl.startReplaceableGroup(1729797275);
                // The view model needs a store owner from the composition; without one the screen
                // cannot build and throws IllegalStateException.
                StoreOwner current = ViewModelLocals.getCurrent(composerImpl);
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                // Only an owner that is a ViewModelOwner supplies its own default creation extras;
                // any other owner gets the empty extras object.
                CreationExtras creationExtras = current instanceof ViewModelOwner ? ((ViewModelOwner) current).getDefaultViewModelCreationExtras() : CreationExtrasEmpty.INSTANCE;
                ViewModelBase vm = ComposeUtils.viewModel(AIChatFragmentVM.class, current, creationExtras, composerImpl);
                // Closes the replaceable group opened just before the lookup, so the group
                // structure matches on every pass.
                composerImpl.end(false);
                ai_chat = (AIChatFragmentVM) vm;
            } else {
                ai_chat = aiChatFragmentVM;
            }
            composerImpl.endDefaults();
            // Reads the view model's messages and uiState through the composer; the state holder's
            // getValue below gives the current AIChatState for this pass.
            PagingItems lazyPagingItems = ResultSourceKt.collectItems(ai_chat.messages, composerImpl);
            AnimatedColor collectAsState = CursorColumns.collectState(ai_chat.uiState, composerImpl);
            NavController localNavController = (NavController) composerImpl.consume(CompositionLocals.navController);
            // This snapshot becomes the key of the collect effect further down, so that effect is
            // tied to the item list as it stands in this pass.
            ItemSnapshot itemSnapshot = lazyPagingItems.snapshot();
            Bundle bundle = (Bundle) composerImpl.consume(CompositionLocals.arguments);
            AIChatState aIChatState = (AIChatState) collectAsState.getValue();
            // With an empty input array there is no input that can change the saved handler;
            // AIChatActionHandler wraps the view model and becomes the onAction function.
            Function1 function1 = ChatUi.rememberSaveable(new Object[0], new AIChatActionHandler(ai_chat), composerImpl);
            Object[] objArr = new Object[0];
            composerImpl.startReplaceableGroup(-1570851820);
            // The key array is empty, so the change loop never runs and z stays false. The
            // callback is therefore built only when the slot still holds EMPTY, on the first pass.
            Object[] keys = Arrays.copyOf(objArr, 0);
            composerImpl.startReplaceableGroup(-568225417);
            boolean z = false;
            for (Object obj : keys) {
                z |= composerImpl.changed(obj);
            }
            Object D = composerImpl.rememberedValue();
            EmptySlot empty = ComposerKeys.EMPTY;
            if (z || D == empty) {
                // Pairs the navigation controller with the view model; AIChatContent receives the
                // result as its onBillingClick argument.
                D = new MultiCaseLambda(16, localNavController, ai_chat);
                composerImpl.updateRememberedValue(D);
            }
            // The two end calls close groups -568225417 and -1570851820 in reverse order of
            // opening; swapping them would corrupt the group structure.
            composerImpl.end(false);
            ZeroArgFunction zeroArgFunction = (ZeroArgFunction) D;
            composerImpl.end(false);
            int stability = PagingItems.stability;
            // Flags 8 and defaults mask 2 are passed here. Bit 1 of the mask makes AIChatContent
            // supply its own modifier, so null is passed for it. Value 8 in the first slot means
            // the composer is not asked whether the items changed.
            AIChatContent(lazyPagingItems, null, aIChatState, function1, zeroArgFunction, composerImpl, 8, 2);
            composerImpl.startReplaceableGroup(1157296644);
            // The callback is rebuilt only when the state holder object itself changes; otherwise
            // the remembered ResultSource is reused for launchTask.
            boolean g = composerImpl.changed(collectAsState);
            Object D2 = composerImpl.rememberedValue();
            if (g || D2 == empty) {
                D2 = new ResultSource(collectAsState, 6);
                composerImpl.updateRememberedValue(D2);
            }
            composerImpl.end(false);
            TaskRegistry.launchTask(false, (ZeroArgFunction) D2, composerImpl, 0, 1);
            // Keyed on the item snapshot read above; CollectEffect gets the paged items and the
            // view model. The trailing null is passed to its constructor.
            SectionFactory.launchedEffect(itemSnapshot, new CollectEffect(lazyPagingItems, ai_chat, null), composerImpl);
            // Unit.INSTANCE is a constant key, so this effect has no key that can change between
            // passes. It hands the arguments bundle and the view model to ChatSetupLoadCoroutine.
            SectionFactory.launchedEffect(Unit.INSTANCE, new ChatSetupLoadCoroutine(bundle, ai_chat, null), composerImpl);
        }
        // endRestartGroup returns null when nothing in this call can be invalidated; only a
        // non-null scope needs an update block.
        ComposerScope v = composerImpl.endRestartGroup();
        if (v != null) {
            // The block captures the resolved view model rather than the raw argument, plus the
            // original flags, so a later restart does not repeat the default lookup.
            v.updateBlock = new UpdateScopeBlock(ai_chat, i, i2, 0);
        }
    }

    /**
     * The bits of i2 mark omitted arguments in order: 1 for items, 2 for the modifier, 4 for the
     * state, 8 for onAction and 16 for onBillingClick. Each argument's change flags take three
     * bits of i, starting at bit 1.
     */
    public static final void AIChatContent(PagingItems pagingItems, ColorScheme colorScheme, AIChatState aIChatState, Function1 function1, ZeroArgFunction zeroArgFunction, Composer composer, int i, int i2) {
        // All three of these arguments must be non-null; a null throws before any group is opened.
        Intrinsics.checkNotNullParameter(pagingItems, "items");
        Intrinsics.checkNotNullParameter(function1, "onAction");
        Intrinsics.checkNotNullParameter(zeroArgFunction, "onBillingClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-827252458);
        int i3;
        // A defaulted slot is marked with 6, which the composer does not query. Otherwise, when
        // the caller left the slot empty, the composer is asked and records 4 for changed or 2 for
        // unchanged.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (composerImpl.changed(pagingItems) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        ColorScheme colorScheme2;
        if (i4 != 0) {
            i3 |= 48;
            colorScheme2 = colorScheme;
        } else if ((i & 112) == 0) {
            colorScheme2 = colorScheme;
            i3 |= composerImpl.changed(colorScheme) ? 32 : 16;
        } else {
            colorScheme2 = colorScheme;
        }
        AIChatState aIChatState2;
        if ((i & 896) == 0) {
            int i5;
            // A defaulted state always counts as unchanged (128). An explicit state is compared,
            // giving 256 when it differs from the previous pass.
            if ((i2 & 4) == 0) {
                aIChatState2 = aIChatState;
                if (composerImpl.changed(aIChatState)) {
                    i5 = 256;
                } else {
                    i5 = 128;
                }
            } else {
                aIChatState2 = aIChatState;
                i5 = 128;
            }
            i3 |= i5;
        } else {
            aIChatState2 = aIChatState;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            i3 |= composerImpl.changedInstance(function1) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((i & 57344) == 0) {
            i3 |= composerImpl.changedInstance(zeroArgFunction) ? 16384 : 8192;
        }
        // Skipping needs every slot to read unchanged and the force bit clear. The unchanged
        // values 2, 16, 128, 1024 and 8192 add up to 9362, and 46811 selects exactly the bits that
        // test compares.
        if ((46811 & i3) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // On a reused pass the default state is not rebuilt. Clearing bits 896 with -897 drops
            // the state slot's change flags so the later ComposableBlock sees no flag for it.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((i2 & 4) != 0) {
                    i3 &= -897;
                }
            } else {
                if (i4 != 0) {
                    // An omitted modifier falls back to the empty ModifierCompanion.
                    colorScheme2 = companion;
                }
                if ((i2 & 4) != 0) {
                    // A default AIChatState is built anew each time this branch runs, and its slot
                    // flags are cleared to match.
                    aIChatState2 = new AIChatState(null, null, false, false, null, false, false, 0, 255);
                    i3 &= -897;
                }
            }
            composerImpl.endDefaults();
            // The background colour bg_gray_1 is layered on the caller's modifier to form the
            // column's modifier.
            ColorScheme background = androidx.compose.foundation.a.d(androidx.compose.foundation.layout.d.d(colorScheme2),
                    ColorResources.colorRes(R.color.bg_gray_1, composerImpl));
            Alignment alignment = ComposerKeys.CENTER_HORIZONTALLY;
            composerImpl.startReplaceableGroup(-483455358);
            // Builds the column's measure policy from a centred arrangement and horizontal
            // centring.
            MeasurePolicy measurePolicy = ComposeDefaults.rememberDefaultSpec(Arrangements.Center, alignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int i6 = composerImpl.compoundKeyHash;
            PersistentCompositionLocalMap o = composerImpl.currentCompositionLocalMap();
            UiNodeFactory.Companion.getClass();
            LocalDefaultFactory localDefaultFactory = NodeSetters.constructor;
            LayoutCoordinates content = androidx.compose.ui.layout.a.k(background);
            // The node can only be emitted under a UiApplier; any other applier ends in
            // invalidApplier and a thrown exception.
            if (!(composerImpl.applier instanceof UiApplier)) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // During insertion a fresh node is created from the factory; otherwise the existing
            // node at this position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(localDefaultFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.setValue(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy);
            ComposerUpdater.setValue(composerImpl, o, NodeSetters.setLocalMap);
            SetterBlock setterBlock = NodeSetters.setCompositeKeyHash;
            // The compound key hash is written only on insertion or when the stored value differs.
            // This avoids a setter call on passes where the hash is unchanged.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), i6)) {
                ReflectionHelper.updateCompositeKeyHash(i6, composerImpl, i6, setterBlock);
            }
            content.invoke(new NodeKey(composerImpl), composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            composerImpl.startReplaceableGroup(-492369756);
            Object D = composerImpl.rememberedValue();
            // The z-index 1 modifier has no inputs, so it is built once and reused on later
            // passes.
            if (D == ComposerKeys.EMPTY) {
                D = androidx.compose.foundation.layout.d.f(new ZIndexElement(1.0f));
                composerImpl.updateRememberedValue(D);
            }
            composerImpl.end(false);
            ColorScheme colorScheme3 = (ColorScheme) D;
            long colorRes = ColorResources.colorRes(R.color.bg_gray_1, composerImpl);
            // The toolbar shows the state's title on the bg_gray_1 background.
            ChatWidgets.toolbar(colorScheme3, null, aIChatState2.title, colorRes, 10, null, composerImpl, 24582, 34);
            ChatPhase phase = aIChatState2.phase;
            ColorScheme wrapped = androidx.compose.foundation.layout.a.l(companion);
            ContentTransitions transition = ContentTransitions.DEFAULT;
            LayoutCoordinates animatedContent = ComposeUtils.composableLambda(composerImpl, 441445830,
                    new ComposableBlock(aIChatState2, pagingItems, zeroArgFunction, i3, function1));
            // AnimationHost.animate runs on the state's phase, and a change of phase swaps the
            // body built by ComposableBlock. The block gets the state, the items, both callbacks
            // and the flags i3.
            AnimationHost.animate(phase, wrapped, transition, null, "PreChatUIAnimation", null, animatedContent, composerImpl, 1597824, 40);
            ComposerGroups.writeFourFlags(composerImpl, false, true, false, false);
        }
        ComposerScope v = composerImpl.endRestartGroup();
        if (v != null) {
            // The update block gets colorScheme2 and aIChatState2, which may already hold the
            // defaults chosen in this pass, together with the original i and i2.
            v.updateBlock = new ContentUpdate(pagingItems, colorScheme2, aIChatState2, function1, zeroArgFunction, i, i2, 3);
        }
    }

    /**
     * Bit 0 of i2 means the modifier was omitted; the title and capability list come from the
     * arguments bundle rather than from parameters.
     */
    public static final void ChatPlaceholder(ColorScheme colorScheme, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(358470714);
        int i3 = i2 & 1;
        int i4;
        ColorScheme colorScheme2;
        if (i3 != 0) {
            i4 = i | 6;
            colorScheme2 = colorScheme;
        } else if ((i & 14) == 0) {
            colorScheme2 = colorScheme;
            i4 = (composerImpl.changed(colorScheme) ? 4 : 2) | i;
        } else {
            colorScheme2 = colorScheme;
            i4 = i;
        }
        // With only one slot, 11 checks the force bit and the slot bits; 2 means unchanged.
        if ((i4 & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (i3 != 0) {
                colorScheme2 = companion;
            }
            Bundle bundle = (Bundle) composerImpl.consume(CompositionLocals.arguments);
            composerImpl.startReplaceableGroup(-492369756);
            Object D = composerImpl.rememberedValue();
            EmptySlot empty = ComposerKeys.EMPTY;
            // The setup is read only when the slot is still EMPTY. Even a null result is stored,
            // so a bundle without a setup is not read again on later passes.
            if (D == empty) {
                if (bundle != null) {
                    Object chatSetup = null;
                    try {
                        // API 33 and newer read through BundleReader.readChatSetup; older versions
                        // use getParcelable with the key "chat_setup". Any Throwable leaves
                        // chatSetup null.
                        chatSetup = Build.VERSION.SDK_INT >= 33 ? BundleReader.readChatSetup(bundle) : bundle.getParcelable("chat_setup");
                    } catch (Throwable e) {
                        // A setup that cannot be read is treated as absent
                    }
                    D = (AIChatSetup) chatSetup;
                } else {
                    D = null;
                }
                composerImpl.updateRememberedValue(D);
            }
            composerImpl.end(false);
            AIChatSetup aIChatSetup = (AIChatSetup) D;
            composerImpl.startReplaceableGroup(-492369756);
            Object D2 = composerImpl.rememberedValue();
            if (D2 == empty) {
                List capabilities;
                ArrayList arrayList;
                // The list is built only when a setup exists and its capabilities list is
                // non-null; each string is turned into a display text by toTextString.
                if (aIChatSetup != null && (capabilities = aIChatSetup.capabilities) != null) {
                    Iterable iterable = capabilities;
                    arrayList = new ArrayList<>(CollectionSizeKt.collectionSizeOf(iterable));
                    for (String capability : (Iterable<String>) iterable) {
                        arrayList.add(ChatWidgets.toTextString(capability));
                    }
                } else {
                    arrayList = null;
                }
                // The three built-in capability strings are used only when arrayList is null. An
                // empty capabilities list replaces them with an empty list, so no items show.
                // Capabilities "a" and "b" show two items.
                D2 = AppUtils.listOf(new TextData.TextRes[]{new TextData.TextRes(R.string.ai_chat_placeholder_capability_1),
                        new TextData.TextRes(R.string.ai_chat_placeholder_capability_2),
                        new TextData.TextRes(R.string.ai_chat_placeholder_capability_3)});
                if (arrayList != null) {
                    D2 = arrayList;
                }
                composerImpl.updateRememberedValue(D2);
            }
            composerImpl.end(false);
            List list2 = (List) D2;
            // Pads the caller's modifier by 24 on the horizontal sides.
            ColorScheme padded = androidx.compose.foundation.layout.a.q(colorScheme2, 24, 0.0f, 2);
            Alignment alignment = ComposerKeys.CENTER_HORIZONTALLY;
            VerticalArrangement top = Arrangements.Top;
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ComposeDefaults.rememberDefaultSpec(top, alignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int i5 = composerImpl.compoundKeyHash;
            PersistentCompositionLocalMap o = composerImpl.currentCompositionLocalMap();
            UiNodeFactory.Companion.getClass();
            LocalDefaultFactory localDefaultFactory = NodeSetters.constructor;
            LayoutCoordinates content = androidx.compose.ui.layout.a.k(padded);
            if (!(composerImpl.applier instanceof UiApplier)) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(localDefaultFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.setValue(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy);
            ComposerUpdater.setValue(composerImpl, o, NodeSetters.setLocalMap);
            SetterBlock setterBlock = NodeSetters.setCompositeKeyHash;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), i5)) {
                ReflectionHelper.updateCompositeKeyHash(i5, composerImpl, i5, setterBlock);
            }
            ReflectionHelper.invokeContent(0, content, new NodeKey(composerImpl), composerImpl, 2058660585);
            long colorRes = ColorResources.colorRes(R.color.text, composerImpl);
            // title_1 is used when no setup was read and title_2 when one was.
            String stringRes = StringResources.stringRes(aIChatSetup == null ? R.string.ai_chat_placeholder_title_1
                    : R.string.ai_chat_placeholder_title_2, composerImpl);
            TextStyle titleStyle = TextStyle.copyDefault(16744447, 0L, 0L, 0L, null,
                    ((TextStyles) composerImpl.consume(CompositionLocals.typography)).title, null, null, new TextAlignment(3));
            TextColorHolder colorHolder = new TextColorHolder(colorRes);
            // The colour producer is rebuilt only when the colour holder differs from the previous
            // pass.
            composerImpl.startReplaceableGroup(1157296644);
            boolean g = composerImpl.changed(colorHolder);
            Object D3 = composerImpl.rememberedValue();
            if (g || D3 == empty) {
                D3 = new TextColorProducer(colorRes, 6);
                composerImpl.updateRememberedValue(D3);
            }
            composerImpl.end(false);
            ColorProducer colorProducer = (ColorProducer) D3;
            ColorScheme titleModifier = androidx.compose.foundation.layout.d.f(companion);
            float bottomPadding;
            // A single value of 2 serves as the title's bottom gap and the summary's top gap.
            float topPadding = bottomPadding = 2;
            TextViews.text(stringRes, androidx.compose.foundation.layout.a.s(titleModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), titleStyle,
                    null, 0, false, 0, 0, colorProducer, composerImpl, 134217776, 248);
            composerImpl.startReplaceableGroup(-2095630489);
            // Emits one CapabilityItem for each entry in the remembered list, in list order.
            for (UiText uiText : (List<UiText>) list2) {
                CapabilityItem(uiText, composerImpl, 0);
            }
            composerImpl.end(false);
            composerImpl.startReplaceableGroup(510954229);
            // The summary line appears only when no setup was read, matching title_1 above.
            if (aIChatSetup == null) {
                String stringRes2 = StringResources.stringRes(R.string.ai_chat_placeholder_summary, composerImpl);
                TextStyle summaryStyle = TextStyle.copyDefault(16744447, 0L, 0L, 0L, null,
                        ((TextStyles) composerImpl.consume(CompositionLocals.typography)).body, null, null, new TextAlignment(3));
                long summaryColor;
                TextColorHolder summaryHolder = new TextColorHolder(summaryColor = colorRes);
                composerImpl.startReplaceableGroup(1157296644);
                boolean g2 = composerImpl.changed(summaryHolder);
                Object D4 = composerImpl.rememberedValue();
                if (g2 || D4 == empty) {
                    D4 = new TextColorProducer(summaryColor, 7);
                    composerImpl.updateRememberedValue(D4);
                }
                composerImpl.end(false);
                ColorProducer summaryProducer = (ColorProducer) D4;
                TextViews.text(stringRes2,
                        androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.f(companion), 0.0f, topPadding,
                        0.0f, 0.0f, 13), summaryStyle, null, 0, false, 0, 0, summaryProducer, composerImpl, 134217776, 248);
            }
            // Closes the column's groups only after all children have been emitted.
            ComposerGroups.writeFourFlags(composerImpl, false, false, true, false);
            composerImpl.end(false);
        }
        ComposerScope v = composerImpl.endRestartGroup();
        if (v != null) {
            // The update block stores colorScheme2, which may already be the default modifier,
            // together with the original flags.
            v.updateBlock = new ChatPlaceholderUpdate(colorScheme2, i, i2, 0);
        }
    }

    /**
     * Draws one capability line from a UiText; i holds only the change flags for that argument.
     */
    public static final void CapabilityItem(UiText uiText, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-720797159);
        // The composer is asked about uiText only when the caller left the slot empty. Skipping
        // needs the slot to read unchanged (2) and the force bit clear.
        if ((((i & 14) == 0 ? (composerImpl.changed(uiText) ? 4 : 2) | i : i) & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            long colorRes = ColorResources.colorRes(R.color.white, composerImpl);
            long colorRes2 = ColorResources.colorRes(R.color.text, composerImpl);
            // resolveText turns the UiText into a string within the composition, before the style
            // is built.
            String resolveText = ChatWidgets.resolveText(uiText, composerImpl);
            TextStyle textStyle = TextStyle.copyDefault(16744447, 0L, 0L, 0L, null,
                    ((TextStyles) composerImpl.consume(CompositionLocals.typography)).body, null, null, new TextAlignment(3));
            TextColorHolder colorHolder = new TextColorHolder(colorRes2);
            composerImpl.startReplaceableGroup(1157296644);
            boolean g = composerImpl.changed(colorHolder);
            Object D = composerImpl.rememberedValue();
            if (g || D == ComposerKeys.EMPTY) {
                // The producer takes the text colour; it is rebuilt only when the colour holder
                // changes.
                D = new TextColorProducer(colorRes2, 8);
                composerImpl.updateRememberedValue(D);
            }
            composerImpl.end(false);
            ColorProducer colorProducer = (ColorProducer) D;
            // The white colour goes to DrawBorderLambda, which is chained onto the text's
            // modifier; the text colour comes from the producer.
            TextViews.text(resolveText,
                    androidx.compose.foundation.layout.a.o(androidx.compose.ui.draw.a.d(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.a.q(ModifierCompanion.INSTANCE,
                    0.0f, 6, 1)), new DrawBorderLambda(colorRes, 2)), 20), textStyle, null, 0, false, 0, 0, colorProducer, composerImpl, 134217728, 248);
        }
        ComposerScope v = composerImpl.endRestartGroup();
        if (v != null) {
            // Keeps the item and flags so the line can restart on its own.
            v.updateBlock = new TextItemUpdate(uiText, i, 8);
        }
    }

    /**
     * Six slots: item, z, z2, uiText, callback and the colour j. z2 decides whether the avatar is
     * shown, and z is passed through to chatMessage.
     */
    public static final void MessageBubble(AssistantItem assistantItem, boolean z, boolean z2, UiText uiText, ZeroArgFunction zeroArgFunction, long j, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2070264835);
        int i2;
        if ((i & 14) == 0) {
            i2 = (composerImpl.changed(assistantItem) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerImpl.changed(z) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i2 |= composerImpl.changed(z2) ? 256 : 128;
        }
        if ((i & 7168) == 0) {
            i2 |= composerImpl.changed(uiText) ? 2048 : 1024;
        }
        if ((i & 57344) == 0) {
            i2 |= composerImpl.changedInstance(zeroArgFunction) ? 16384 : 8192;
        }
        // The colour j takes slot six; 131072 marks it changed and 65536 unchanged.
        int i3 = (458752 & i) == 0 ? i2 | (composerImpl.changed(j) ? 131072 : 65536) : i2;
        // The unchanged values 2, 16, 128, 1024, 8192 and 65536 add up to 74898; 374491 selects
        // the bits compared across all six slots and the force bit.
        if ((i3 & 374491) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The column gets an end padding of 16 and lays out its children from the start edge.
            ColorScheme columnModifier = androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.f(companion), 0.0f, 0.0f, 16,
                    0.0f, 11);
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ComposeDefaults.rememberDefaultSpec(Arrangements.Center, ComposerKeys.START, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int i4 = composerImpl.compoundKeyHash;
            PersistentCompositionLocalMap o = composerImpl.currentCompositionLocalMap();
            UiNodeFactory.Companion.getClass();
            LocalDefaultFactory localDefaultFactory = NodeSetters.constructor;
            LayoutCoordinates content = androidx.compose.ui.layout.a.k(columnModifier);
            // The applier check result is stored once and used again for the nested row, because
            // both nodes go under the same applier.
            boolean validApplier = composerImpl.applier instanceof UiApplier;
            if (!validApplier) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(localDefaultFactory);
            } else {
                composerImpl.useNode();
            }
            SetterBlock setterBlock = NodeSetters.setMeasurePolicy;
            ComposerUpdater.setValue(composerImpl, columnPolicy, setterBlock);
            SetterBlock setterBlock2 = NodeSetters.setLocalMap;
            ComposerUpdater.setValue(composerImpl, o, setterBlock2);
            SetterBlock setterBlock3 = NodeSetters.setCompositeKeyHash;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), i4)) {
                ReflectionHelper.updateCompositeKeyHash(i4, composerImpl, i4, setterBlock3);
            }
            content.invoke(new NodeKey(composerImpl), composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            ColorScheme rowModifier = androidx.compose.animation.b.a(companion);
            composerImpl.startReplaceableGroup(693286680);
            // The row inside the column aligns the avatar and the bubble to the top.
            MeasurePolicy rowPolicy = ColumnLayoutFactory.rowMeasurePolicy(Arrangements.Start, ComposerKeys.TOP, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int i5 = composerImpl.compoundKeyHash;
            PersistentCompositionLocalMap o2 = composerImpl.currentCompositionLocalMap();
            LayoutCoordinates content2 = androidx.compose.ui.layout.a.k(rowModifier);
            if (!validApplier) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(localDefaultFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.setValue(composerImpl, rowPolicy, setterBlock);
            ComposerUpdater.setValue(composerImpl, o2, setterBlock2);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), i5)) {
                ReflectionHelper.updateCompositeKeyHash(i5, composerImpl, i5, setterBlock3);
            }
            ComposerGroups.writeTwoSizes(0, content2, new NodeKey(composerImpl), composerImpl, 2058660585, 1497171197);
            // The avatar, inset by 8 at the start, is drawn only when z2 is true.
            if (z2) {
                ImageAvatar.image(new ImageData.ImageRes(R.drawable.ic_ai_avatar),
                        androidx.compose.foundation.layout.a.s(companion, 8, 0.0f, 0.0f, 0.0f, 14), null, null, composerImpl, 48, 12);
            }
            composerImpl.end(false);
            // With the avatar shown, the bubble needs no extra inset. Without it, the bubble gets
            // a start padding of 12 instead.
            ColorScheme bubbleModifier = z2 ? companion : androidx.compose.foundation.layout.a.s(companion, 12, 0.0f, 0.0f, 0.0f, 14);
            int i6 = i3 >> 3;
            // Moves this call's flags into chatMessage's slots. The item slot stays at 14. uiText
            // (7168) shifted right by 3 lands on 896, and the callback (57344) lands on 7168. z
            // (112) shifted left by 9 lands on 57344, chatMessage's fifth slot.
            ChatUi.chatMessage(assistantItem, bubbleModifier, uiText, zeroArgFunction, z, composerImpl, i3 & 14 | i6 & 896 | i6 & 7168 | i3 << 9 & 57344, 0);
            // Closes the row's groups and then the column's in reverse order of opening; end(true)
            // closes the row node itself.
            composerImpl.end(false);
            composerImpl.end(true);
            composerImpl.end(false);
            composerImpl.end(false);
            // Formats the timestamp, in milliseconds, in the default time zone on a 12-hour clock;
            // 14:05 local time gives "02:05 PM". A new formatter is built on each pass.
            String format = new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(assistantItem.timestamp));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            TextStyle timeTextStyle = ((TextStyles) composerImpl.consume(CompositionLocals.typography)).caption;
            TextColorHolder colorHolder = new TextColorHolder(j);
            composerImpl.startReplaceableGroup(1157296644);
            boolean g = composerImpl.changed(colorHolder);
            Object D = composerImpl.rememberedValue();
            if (g || D == ComposerKeys.EMPTY) {
                // The timestamp colour comes from j; the producer is rebuilt only when that colour
                // changes.
                D = new TextColorProducer(j, 4);
                composerImpl.updateRememberedValue(D);
            }
            composerImpl.end(false);
            ColorProducer colorProducer = (ColorProducer) D;
            // The time sits 2 below the bubble and is aligned to the end of the column.
            ColorScheme timeModifier = androidx.compose.foundation.layout.a.s(companion, 0.0f, 2, 0.0f, 0.0f, 13);
            Alignment endAlignment = ComposerKeys.END;
            TextViews.text(format, timeModifier.then(new HorizontalAlignElement(endAlignment)), timeTextStyle, null, 0, false, 0, 0, colorProducer,
                    composerImpl, 134217728, 248);
            // Closes the column's remaining groups after the timestamp has been emitted.
            ComposerGroups.writeFourFlags(composerImpl, false, true, false, false);
        }
        ComposerScope v = composerImpl.endRestartGroup();
        if (v != null) {
            v.updateBlock = new MessageBubbleUpdate(assistantItem, z, z2, uiText, zeroArgFunction, j, i);
        }
    }

    /**
     * The defaults mask bits run 1 to 64 over items, modifier, z, z2, z3, uiText and callback.
     * Omitted booleans become false and an omitted modifier becomes ModifierCompanion.
     */
    public static final void MessageList(PagingItems pagingItems, ColorScheme colorScheme, boolean z, boolean z2, boolean z3, UiText uiText, ZeroArgFunction zeroArgFunction, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1483091897);
        int i3;
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (composerImpl.changed(pagingItems) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        ColorScheme colorScheme2;
        if (i4 != 0) {
            i3 |= 48;
            colorScheme2 = colorScheme;
        } else if ((i & 112) == 0) {
            colorScheme2 = colorScheme;
            i3 |= composerImpl.changed(colorScheme) ? 32 : 16;
        } else {
            colorScheme2 = colorScheme;
        }
        int i5 = i2 & 4;
        if (i5 != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= composerImpl.changed(z) ? 256 : 128;
        }
        int i6 = i2 & 8;
        if (i6 != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            i3 |= composerImpl.changed(z2) ? 2048 : 1024;
        }
        int i7 = i2 & 16;
        if (i7 != 0) {
            i3 |= 24576;
        } else if ((57344 & i) == 0) {
            i3 |= composerImpl.changed(z3) ? 16384 : 8192;
        }
        if ((i2 & 32) != 0) {
            // uiText and the callback take slots six and seven; defaulted ones are marked as
            // static, the same way as the earlier slots.
            i3 |= 196608;
        } else if ((458752 & i) == 0) {
            i3 |= composerImpl.changed(uiText) ? 131072 : 65536;
        }
        if ((i2 & 64) != 0) {
            i3 |= 1572864;
        } else if ((3670016 & i) == 0) {
            i3 |= composerImpl.changedInstance(zeroArgFunction) ? 1048576 : 524288;
        }
        // 599186 is the sum of the unchanged values of all seven slots (2 through 524288).
        // Skipping needs every slot unchanged and the force bit clear.
        if ((2995931 & i3) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (i4 != 0) {
                colorScheme2 = ModifierCompanion.INSTANCE;
            }
            if (i5 != 0) {
                z = false;
            }
            if (i6 != 0) {
                z2 = false;
            }
            if (i7 != 0) {
                z3 = false;
            }
            Float f = 0.0f;
            Float f2 = 0.0f;
            // Stores a mutable pair of floats starting at (0, 0), which the list modifier lambda
            // and the content both receive.
            OffsetState offsetState = StateHelpers.rememberMutable(new StablePair(f, f2), composerImpl);
            ScrollableState rememberList = ScrollStateFactory.rememberList(0, composerImpl, 3);
            Boolean valueOf = z2;
            composerImpl.startReplaceableGroup(1157296644);
            boolean g = composerImpl.changed(valueOf);
            Object D = composerImpl.rememberedValue();
            EmptySlot empty = ComposerKeys.EMPTY;
            // The derived state reads z2 and the items through PagingLambda. It is rebuilt only
            // when z2 changes, since the items are not part of the key.
            if (g || D == empty) {
                D = CursorColumns.remember(new PagingLambda(z2, pagingItems, 3));
                composerImpl.updateRememberedValue(D);
            }
            composerImpl.end(false);
            AnimatedColor state = (AnimatedColor) D;
            composerImpl.startReplaceableGroup(-2088095145);
            ScreenDensity density = (ScreenDensity) composerImpl.consume(Locals.density);
            composerImpl.startReplaceableGroup(-1038156177);
            composerImpl.startReplaceableGroup(-466319786);
            WeakHashMap viewMap = WindowInsetsHolder.viewMap;
            WindowInsetsHolder insets = ComposerKeys.currentInsets(composerImpl);
            composerImpl.end(false);
            // Reads the keyboard's bottom inset in pixels using the current density; the
            // navigation bar inset is read below from a fresh insets lookup.
            int imeBottom = insets.ime.getBottom(density);
            composerImpl.startReplaceableGroup(-1466917860);
            WindowInsetsHolder insets2 = ComposerKeys.currentInsets(composerImpl);
            composerImpl.end(false);
            // Compares the IME bottom inset with the navigation bar bottom inset
            boolean keyboardHidden;
            // An IME inset no larger than the navigation bar inset counts as hidden. Only a larger
            // IME inset marks the keyboard as shown.
            if (imeBottom <= insets2.navigationBars.getBottom(density)) {
                keyboardHidden = true;
            } else {
                keyboardHidden = false;
            }
            composerImpl.end(false);
            composerImpl.end(false);
            long colorRes = ColorResources.colorRes(R.color.text, composerImpl);
            // The scroll effect is keyed on the value derived from the items. Its body is
            // remembered per list state, so a new list state gets a new ScrollToEndEffect.
            Object effectKey = StateHelpers.keyOf(pagingItems);
            composerImpl.startReplaceableGroup(1157296644);
            boolean g2 = composerImpl.changed(rememberList);
            Object D2 = composerImpl.rememberedValue();
            if (g2 || D2 == empty) {
                D2 = new ScrollToEndEffect(rememberList, null);
                composerImpl.updateRememberedValue(D2);
            }
            composerImpl.end(false);
            SectionFactory.launchedEffect(effectKey, (BinaryFunction) D2, composerImpl);
            // The placeholder shows only when z is true and there are no items. z false with 0
            // items shows an empty list, and z true with 3 items shows the list.
            if (z && pagingItems.itemCount() == 0) {
                composerImpl.startReplaceableGroup(-1038155908);
                // Shifting right by 3 moves the modifier's slot (bits 4 to 6) into the
                // placeholder's first slot (14); the defaults mask 0 means the modifier is passed
                // explicitly.
                ChatPlaceholder(colorScheme2, composerImpl, i3 >> 3 & 14, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceableGroup(-1038155860);
                Boolean hidden = keyboardHidden;
                composerImpl.startReplaceableGroup(511388516);
                // Both changed calls run on every pass because | does not short-circuit, so the
                // composer records both values each time.
                boolean g3 = composerImpl.changed(hidden) | composerImpl.changed(offsetState);
                Object D3 = composerImpl.rememberedValue();
                if (g3 || D3 == empty) {
                    // The lambda is rebuilt when the keyboard flag or the offset state changes,
                    // and it feeds the layout modifier on the list.
                    D3 = new ListOffsetLambda(keyboardHidden, offsetState, 1);
                    composerImpl.updateRememberedValue(D3);
                }
                composerImpl.end(false);
                ColorScheme listModifier = androidx.compose.ui.layout.a.l(colorScheme2, (Function1) D3);
                HorizontalArrangement start = Arrangements.Start;
                float spacing = 8;
                SpacedArrangement spacedArrangement = Arrangements.spacedBy(spacing);
                Alignment alignment = ComposerKeys.CENTER_HORIZONTALLY;
                // The column has 8 of vertical content padding and 8 of spacing between items.
                // MessageListContent builds the items from the paged data, colour, z3, uiText,
                // offset state, flags, callback and derived state.
                ScrollableListState.lazyColumn(listModifier, rememberList, androidx.compose.foundation.layout.a.b(0.0f, spacing, 1), true, spacedArrangement, alignment, null, false,
                        new MessageListContent(pagingItems, colorRes, z3, uiText, offsetState, i3, zeroArgFunction, state), composerImpl, 224640, 192);
                composerImpl.end(false);
            }
        }
        ComposerScope v = composerImpl.endRestartGroup();
        if (v != null) {
            // The update block keeps colorScheme2 and the booleans after defaults were applied,
            // plus the original flags.
            v.updateBlock = new MessageListUpdate(pagingItems, colorScheme2, z, z2, z3, uiText, zeroArgFunction, i, i2);
        }
    }

    /**
     * Draws an error row; the item's showErrorIcon controls the icon and its text labels the
     * button that runs the callback.
     */
    public static final void ErrorMessage(AssistantItemError assistantItemError, ZeroArgFunction zeroArgFunction, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1299429133);
        int i2;
        if ((i & 14) == 0) {
            i2 = (composerImpl.changed(assistantItemError) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        int i3 = (i & 112) == 0 ? i2 | (composerImpl.changedInstance(zeroArgFunction) ? 32 : 16) : i2;
        // 91 selects the force bit and the compared bits of both slots; 18 means both slots read
        // unchanged (2 + 16).
        if ((i3 & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            VerticalAlignment alignment = ComposerKeys.CENTER_VERTICALLY;
            composerImpl.startReplaceableGroup(693286680);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            MeasurePolicy rowPolicy = ColumnLayoutFactory.rowMeasurePolicy(Arrangements.Start, alignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int i4 = composerImpl.compoundKeyHash;
            PersistentCompositionLocalMap o = composerImpl.currentCompositionLocalMap();
            UiNodeFactory.Companion.getClass();
            LocalDefaultFactory localDefaultFactory = NodeSetters.constructor;
            LayoutCoordinates content = androidx.compose.ui.layout.a.k(companion);
            if (!(composerImpl.applier instanceof UiApplier)) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(localDefaultFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.setValue(composerImpl, rowPolicy, NodeSetters.setMeasurePolicy);
            ComposerUpdater.setValue(composerImpl, o, NodeSetters.setLocalMap);
            SetterBlock setterBlock = NodeSetters.setCompositeKeyHash;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), i4)) {
                ReflectionHelper.updateCompositeKeyHash(i4, composerImpl, i4, setterBlock);
            }
            ReflectionHelper.invokeContent(0, content, new NodeKey(composerImpl), composerImpl, 2058660585);
            // An element weighted through RowWeights comes first in the row, ahead of the icon and
            // the button.
            androidx.compose.foundation.layout.a.d(RowWeights.weight(RowScopeImpl.INSTANCE, companion), composerImpl);
            composerImpl.startReplaceableGroup(1744005125);
            // The icon, 24 in size with an end padding of 8, is drawn only when the error asks for
            // it; otherwise the button follows the weighted element directly.
            if (assistantItemError.showErrorIcon) {
                IconPainter painter = CursorColumns.painterResource(R.drawable.ic_error, composerImpl);
                long tint = TextColorHolder.DEFAULT_TINT;
                IconHolder.icon(painter,
                        androidx.compose.foundation.layout.d.k(androidx.compose.foundation.layout.a.s(companion, 0.0f, 0.0f, 8,
                        0.0f, 11), 24), tint, composerImpl, 3504, 0);
            }
            composerImpl.end(false);
            // Shifting left by 6 moves the callback's slot (112) to 7168, the fourth slot of
            // textButton, where it is passed.
            ChatUi.textButton(assistantItemError.text, null, 0L, zeroArgFunction, composerImpl, i3 << 6 & 7168, 6);
            ComposerGroups.writeFourFlags(composerImpl, false, true, false, false);
        }
        ComposerScope v = composerImpl.endRestartGroup();
        if (v != null) {
            v.updateBlock = new ErrorMessageUpdate(assistantItemError, zeroArgFunction, i, 17);
        }
    }

    /**
     * Shows an image, three tutorial messages that fade in through one animated value, and a
     * button that runs the callback.
     */
    public static final void StartTutorial(TutorialStep tutorialStep, ZeroArgFunction zeroArgFunction, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1414493072);
        int i2;
        if ((i & 14) == 0) {
            i2 = (composerImpl.changed(tutorialStep) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerImpl.changedInstance(zeroArgFunction) ? 32 : 16;
        }
        if ((i2 & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceableGroup(-492369756);
            Object D = composerImpl.rememberedValue();
            EmptySlot empty = ComposerKeys.EMPTY;
            if (D == empty) {
                // The animated value starts at 0 and is created only once, so every pass drives
                // the same animation.
                D = ChatUi.animatable(0.0f);
                composerImpl.updateRememberedValue(D);
            }
            composerImpl.end(false);
            AnimatedFloat animatedFloat = (AnimatedFloat) D;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The weights 1 above and 2 below, at the second spacer, split the free height in a
            // 1:2 ratio around the content.
            androidx.compose.foundation.layout.a.d(ViewBindings.weight(tutorialStep, companion, 1.0f), composerImpl);
            ImageAvatar.image(new ImageData.ImageRes(R.drawable.ic_ai_chat_start_tutorial),
                    androidx.compose.foundation.layout.d.k(companion, 200), null, null, composerImpl, 48, 12);
            composerImpl.startReplaceableGroup(319033306);
            int i3 = 0;
            // The three messages are rebuilt from string resources on every pass; only their alpha
            // states are remembered.
            for (Object obj : AppUtils.listOf(new AssistantItem[]{new AssistantItem(StringResources.stringRes(R.string.ai_chat_start_tutorial_message_1, composerImpl)),
                    new AssistantItem(StringResources.stringRes(R.string.ai_chat_start_tutorial_message_2, composerImpl)),
                    new AssistantItem(StringResources.stringRes(R.string.ai_chat_start_tutorial_message_3, composerImpl))})) {
                int i4 = i3 + 1;
                // Guards the running index against overflowing past Integer.MAX_VALUE; with three
                // items it cannot happen, but the check runs on each step.
                if (i3 < 0) {
                    AppUtils.throwIndexOverflow();
                    throw null;
                }
                AssistantItem assistantItem = (AssistantItem) obj;
                composerImpl.startReplaceableGroup(-492369756);
                Object D2 = composerImpl.rememberedValue();
                // Each message remembers its own alpha state, built from the shared animated value
                // and its index 0, 1 or 2. Because the slots are positional, each index keeps its
                // state across passes.
                if (D2 == empty) {
                    D2 = CursorColumns.remember(new TutorialAlphaLambda(animatedFloat, i3, 1));
                    composerImpl.updateRememberedValue(D2);
                }
                composerImpl.end(false);
                AnimatedColor alphaState = (AnimatedColor) D2;
                ColorScheme rowModifier = androidx.compose.foundation.layout.a.s(companion, 0.0f, 8, 0.0f, 0.0f, 13);
                composerImpl.startReplaceableGroup(1157296644);
                boolean g = composerImpl.changed(alphaState);
                Object D3 = composerImpl.rememberedValue();
                if (g || D3 == empty) {
                    // The alpha modifier lambda is rebuilt only when that message's alpha state
                    // object changes.
                    D3 = new AlphaModifierLambda(alphaState, 2);
                    composerImpl.updateRememberedValue(D3);
                }
                composerImpl.end(false);
                // Defaults mask 12 omits chatMessage's third and fourth arguments, so nulls are
                // passed; the message's alpha comes from the modifier built above.
                ChatUi.chatMessage(assistantItem, androidx.compose.ui.graphics.a.l(rowModifier, (Function1) D3), null, null, false, composerImpl, 24576, 12);
                i3 = i4;
            }
            composerImpl.end(false);
            androidx.compose.foundation.layout.a.d(ViewBindings.weight(tutorialStep, companion, 2.0f), composerImpl);
            // Shifting left by 3 moves the callback's slot (112) to 896, the third slot of
            // primaryButton, which receives it.
            ChatWidgets.primaryButton(StringResources.stringRes(R.string.ai_chat_start_tutorial_button_text, composerImpl), null, zeroArgFunction, composerImpl, i2 << 3 & 896, 2);
            // With Unit.INSTANCE as the key, the animation effect has no key that can change
            // between passes; it drives the shared animated value.
            SectionFactory.launchedEffect(Unit.INSTANCE, new TutorialAnimationEffect(animatedFloat, null), composerImpl);
        }
        ComposerScope v = composerImpl.endRestartGroup();
        if (v != null) {
            // Reuses ErrorMessageUpdate with a different final argument than ErrorMessage does,
            // storing the step, the callback and the flags.
            v.updateBlock = new ErrorMessageUpdate(tutorialStep, zeroArgFunction, i, 18);
        }
    }
}
