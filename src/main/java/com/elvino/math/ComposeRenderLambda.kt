/*
 * Bundles the bodies of several Compose and callback lambdas into one four-argument function.
 * call4 casts its untyped arguments by `kind` and forwards them to a helper, while `captured`
 * holds whatever that body closes over: a content builder, paging list, font holder, query holder,
 * click handler, modifier or state callback. Kinds 0 and 6 both go through renderItems, kinds 4
 * and 5 through renderAnimatedContent, and those helpers branch on `kind` again. The composable
 * helpers follow the Compose rule of balanced start and end group calls and skip when nothing
 * changed, so every start must keep its matching end.
 */
package com.elvino.math

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Intrinsics
import androidx.compose.foundation.lazy.LazyItemScope
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.foundation.layout.FillElement
import com.elvino.math.utils.ImageData.ImageRes

// One class serves several lambdas; `kind` selects which body runs.
class ComposeRenderLambda(
    val captured: Any?,
    val kind: Int,
) : LambdaBase(4), FourArgFunction {
    /**
     * Every branch casts p1 to p4 without checks, so arguments of the wrong type for the chosen
     * kind fail with ClassCastException here; kinds 2 and 3 return a value and all others return
     * Unit.
     */
    override fun call4(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                renderItems(
                    lazyItemScope = p1 as LazyItemScope,
                    i2 = (p2 as Number).toInt(),
                    composer = p3 as Composer,
                    i3 = (p4 as Number).toInt(),
                )
                return Unit
            }

            // The two float arguments are converted but play no further part; only the composer
            // and the flags in p4 matter.
            1 -> {
                (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val composer = p3 as Composer
                // Skips only when the masked flags equal exactly 128 and the composer is skipping:
                // p4 = 128 masks to 128 and can skip, while p4 = 129 masks to 129 and the content
                // is emitted.
                if ((p4 as Number).toInt() and 0x281 == 128 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    GridScrollScreen2.Content((captured as TextHolder).text, null, composer, 0, 2)
                }
                return Unit
            }

            // Unwraps the style and mode wrappers to plain ints before resolving the typeface.
            2 -> {
                val fontRequest = p1 as FontRequest
                val fontStyleRequest = p2 as FontStyleRequest
                val value = (p3 as FontStyle).value
                val mode = (p4 as ModeValue).value
                return renderFont(fontRequest, fontStyleRequest, value, mode)
            }

            3 -> {
                val sQLiteDatabase = p1 as SQLiteDatabase?
                val cursorDriver = p2 as SQLiteCursorDriver?
                val str = p3 as String?
                val query = p4 as SQLiteQuery?
                return renderCursor(sQLiteDatabase, cursorDriver, str, query)
            }

            // Kinds 4 and 5 share this body; renderAnimatedContent branches on kind to draw the
            // clickable arrow for 4 and the lightbulb for 5.
            4 -> {
                val animatedContentScope = p1 as AnimatedContentScope
                val z = p2 as Boolean
                val composer = p3 as Composer
                (p4 as Number).toInt()
                renderAnimatedContent(animatedContentScope, z, composer)
                return Unit
            }

            5 -> {
                val animatedContentScope = p1 as AnimatedContentScope
                val z = p2 as Boolean
                val composer = p3 as Composer
                (p4 as Number).toInt()
                renderAnimatedContent(animatedContentScope, z, composer)
                return Unit
            }

            // Same arguments as kind 0, but renderItems sends every kind other than 0 to its
            // paging branch, so this renders one paged item by index.
            6 -> {
                renderItems(
                    lazyItemScope = p1 as LazyItemScope,
                    i2 = (p2 as Number).toInt(),
                    composer = p3 as Composer,
                    i3 = (p4 as Number).toInt(),
                )
                return Unit
            }

            else -> {
                // Any kind not matched above renders the onboarding content for a PickerItem
                // state.
                AnimatedContent2(
                    animatedContentScope = p1 as AnimatedContentScope,
                    contentState = p2 as PickerItem,
                    composer = p3 as Composer,
                    i3 = (p4 as Number).toInt(),
                )
                return Unit
            }
        }
    }

    /**
     * Uses change flags: when the caller left a parameter's bits unset, the composer is asked
     * whether the value changed, and 4 (changed) or 2 (same) is recorded. The body is then skipped
     * only if every input is unchanged and the composer allows skipping.
     */
    fun renderItems(lazyItemScope: LazyItemScope, i2: Int, composer: Composer, i3: Int) {
        when (kind) {
            0 -> {
                var i4: Int = i3
                // Example: i3 = 0 with the scope unchanged gives i4 = 2, and 2 and 651 is 2, not
                // 130, so the body runs; only an i3 that already carries 128, giving i4 = 130, can
                // lead to a skip.
                if (i3 and 14 == 0) {
                    i4 = i3 or (if ((composer as ComposerImpl).changed(lazyItemScope)) 4 else 2)
                }
                val i5: Int = i4
                if (i4 and 651 == 130) {
                    val composer3 = composer as ComposerImpl
                    if (composer3.isSkipping()) {
                        composer3.skipToGroupEnd()
                        return
                    }
                }
                (captured as FlowBuilderFn).call3(lazyItemScope, composer, i5 and 14)
                return
            }

            else -> {
                var i6: Int = i3
                if (i3 and 14 == 0) {
                    i6 = (if ((composer as ComposerImpl).changed(lazyItemScope)) 4 else 2) or i3
                }
                var i7: Int = i6
                // The index gets its own bits, 32 when changed and 16 when not, and is checked
                // only when the caller left the 16 to 64 bits unset.
                if (i3 and 112 == 0) {
                    i7 = i6 or (if ((composer as ComposerImpl).changedInt(i2)) 32 else 16)
                }
                // 146 is 128 + 16 + 2, so skipping needs both scope and index reported unchanged;
                // for i3 = 128 with neither changed, i6 = 130, i7 = 146 and the item is skipped if
                // the composer is skipping.
                if (i7 and 731 == 146) {
                    val composer4 = composer as ComposerImpl
                    if (composer4.isSkipping()) {
                        composer4.skipToGroupEnd()
                        return
                    }
                }
                // A null item is accepted here and leads to the placeholder divider below instead
                // of a card.
                val item = (captured as PagingItems).getItem(i2) as PagedEntry?
                val composer5 = composer as ComposerImpl
                composer5.startReplaceGroup(1126250057)
                // position is Unit once an ExpertCard was drawn and null when there is no item,
                // and it decides below whether the divider appears.
                val position = if (item == null) {
                    null
                } else {
                    CoroutineUtils.ExpertCard(item, composer5, 0)
                    Unit
                }
                // The replace group closes before the divider, so the divider is emitted outside
                // it on both paths.
                composer5.endReplaceGroup(false)
                if (position == null) {
                    ComposeHelpers.SectionDivider(
                        Intrinsics.placeholderModifier(
                            androidx.compose.foundation.layout.d.f(ModifierCompanion.INSTANCE)
                        ),
                        composer5,
                        0,
                    )
                }
                return
            }
        }
    }

    /**
     * A SuccessResult from the holder's loader is returned directly. Any other result is wrapped
     * together with the previous lastResult and stored as the new lastResult, so non-success
     * results form a chain on the holder.
     */
    private fun renderFont(
        fontRequest: FontRequest,
        fontStyleRequest: FontStyleRequest,
        value: Int,
        mode: Int,
    ): Typeface {
        val holder = captured as FontHolder
        val def = (holder.resolver as FontLoader).resolve(fontRequest, fontStyleRequest, value, mode)
        return if (def !is SuccessResult) {
            val wrapper = FontResultWrapper(def, holder.lastResult)
            holder.lastResult = wrapper
            wrapper.value as Typeface
        } else {
            def.value as Typeface
        }
    }

    private fun renderCursor(
        sQLiteDatabase: SQLiteDatabase?,
        cursorDriver: SQLiteCursorDriver?,
        str: String?,
        query: SQLiteQuery?,
    ): SQLiteCursor {
        val holder = captured as QueryHolder
        // A null query throws IllegalStateException before anything is registered with the holder.
        checkNotNull(query)
        // The query is registered through a QueryBinder before the cursor that uses it is built.
        holder.register(QueryBinder(query))
        return SQLiteCursor(
            cursorDriver,
            str,
            query
        )
    }

    /**
     * Both kinds emit one layout node with the default box alignment. They open groups, create or
     * reuse the node, push the measure policy, local map and compound key hash, and draw their
     * image only when z is true.
     */
    fun renderAnimatedContent(
        animatedContentScope: AnimatedContentScope,
        z: Boolean,
        composer: Composer,
    ) {
        val alignment = ComposeDefaults.boxAlignment
        val modifierRoot = ModifierCompanion.INSTANCE
        when (kind) {
            4 -> {
                val sizedModifier = androidx.compose.foundation.layout.d.k(modifierRoot, 72)
                val onClick = captured as NoArgFunction
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(733328855)
                val measurePolicy = BoxLayouts.rememberMeasurePolicy(alignment, false, impl)
                impl.startReplaceGroup(-1323940314)
                val keyHash: Int = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val nodeFactory = NodeOps.nodeFactory
                val materialized = androidx.compose.ui.layout.a.k(sizedModifier)
                // Node emission works only with a UiApplier; any other applier ends composition
                // here with an exception.
                if (impl.applier !is UiApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // On first composition the node is created from the factory; on recomposition the
                // existing node is reused.
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, measurePolicy, NodeOps.setMeasurePolicy)
                NodeUpdater.set(impl, localMap, NodeOps.setLocalMap)
                val hashSetter = NodeOps.setCompoundKeyHash
                // The compound key hash is written on insertion or when the remembered value
                // differs, so an unchanged node is not updated again.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeHashes.updateCompoundHash(keyHash, impl, keyHash, hashSetter)
                }
                materialized.invokeContent(SkippableUpdater(impl), impl, 0)
                impl.startReplaceGroup(2058660585)
                impl.startReplaceGroup(156374546)
                // When z is false no image is drawn, but the node and the groups opened above are
                // still emitted.
                if (z) {
                    val res = ImageRes(com.elvino.math.R.drawable.arrow_down_grey)
                    val padded = androidx.compose.foundation.layout.a.o(modifierRoot, 12)
                    val shape = AppShapes.round
                    // The captured NoArgFunction is passed into the modifier chain as the arrow
                    // image's click handler, drawn on a white background in the round shape.
                    AppImage.render(
                        res,
                        androidx.compose.foundation.layout.a.o(
                            androidx.compose.foundation.layout.d.k(
                                androidx.compose.foundation.a.i(
                                    androidx.compose.ui.draw.a.a(
                                        androidx.compose.foundation.a.c(
                                            androidx.compose.ui.draw.a.g(padded, 4, shape, 28),
                                            ColorResources.colorResource(com.elvino.math.R.color.white, impl),
                                            shape
                                        ),
                                        shape
                                    ),
                                    false,
                                    onClick,
                                    7
                                ),
                                48
                            ),
                            8
                        ),
                        null,
                        null,
                        impl,
                        0,
                        12,
                    )
                }
                // Runs on both paths of z, so the closing calls for the groups opened above happen
                // whether or not the image was drawn.
                LayoutGroups.endLayout(impl, false, false, true, false)
                impl.endReplaceGroup(false)
                return
            }

            else -> {
                // Kind 5 fills the available space and places the lightbulb through the box scope
                // with the captured modifier.
                val fillElement: FillElement = androidx.compose.foundation.layout.d.c
                val modifier = captured as UiModifier
                val composer2 = composer as ComposerImpl
                composer2.startReplaceGroup(733328855)
                val measurePolicy2 = BoxLayouts.rememberMeasurePolicy(alignment, false, composer2)
                composer2.startReplaceGroup(-1323940314)
                val keyHash2: Int = composer2.compoundKeyHash
                val localMap2 = composer2.currentLocalMap()
                val nodeFactory2 = NodeOps.nodeFactory
                val materialized2 = androidx.compose.ui.layout.a.k(fillElement)
                if (composer2.applier !is UiApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer2.startReusableNode()
                if (composer2.inserting) {
                    composer2.createNode(nodeFactory2)
                } else {
                    composer2.useNode()
                }
                NodeUpdater.set(composer2, measurePolicy2, NodeOps.setMeasurePolicy)
                NodeUpdater.set(composer2, localMap2, NodeOps.setLocalMap)
                val hashSetter2 = NodeOps.setCompoundKeyHash
                if (composer2.inserting || composer2.rememberedValue() != keyHash2) {
                    ComposeHashes.updateCompoundHash(keyHash2, composer2, keyHash2, hashSetter2)
                }
                materialized2.invokeContent(SkippableUpdater(composer2), composer2, 0)
                composer2.startReplaceGroup(2058660585)
                val boxScope = androidx.compose.foundation.layout.b.a
                composer2.startReplaceGroup(-1427348610)
                if (z) {
                    AppImage.render(
                        ImageRes(com.elvino.math.R.drawable.lightbulb),
                        boxScope.a(modifier),
                        null,
                        null,
                        composer2,
                        0,
                        12,
                    )
                }
                LayoutGroups.endLayout(composer2, false, false, true, false)
                composer2.endReplaceGroup(false)
                return
            }
        }
    }

    /**
     * Each state type opens its own replace group with a distinct key, and the single
     * endReplaceGroup at the end closes whichever was opened. An unrecognised state still opens an
     * empty group, so that close stays balanced.
     */
    private fun AnimatedContent2(
        animatedContentScope: AnimatedContentScope,
        contentState: PickerItem,
        composer: Composer,
        i3: Int,
    ) {
        // The binder combines the animated scope with the captured callback and is the source of
        // every callback handed to the step screens below.
        val binder = ScopeBinder(
            animatedContentScope,
            captured as OneArgFunction,
            2
        )
        val composer2: ComposerImpl
        if (contentState is MathAreasScreen) {
            composer2 = composer as ComposerImpl
            composer2.startReplaceGroup(1027424680)
            ComposeHelpers.StateContent(contentState, binder, composer2, 0)
        } else if (contentState is SingleChoice) {
            composer2 = composer as ComposerImpl
            composer2.startReplaceGroup(1027424905)
            val highLevel = contentState
            // The third argument is true only when the single-choice step is the gender step.
            CursorColumns.ChoiceStep(
                highLevel,
                binder,
                highLevel.step == OnboardingStep.Gender,
                composer2,
                0,
                0
            )
        } else if (contentState is NameScreen) {
            composer2 = composer as ComposerImpl
            composer2.startReplaceGroup(1027425218)
            CoroutineUtils.OnboardingNameStep(contentState, binder, composer2, 0)
        } else if (contentState is PickAge) {
            composer2 = composer as ComposerImpl
            composer2.startReplaceGroup(1027425346)
            val onboardingStep2 = contentState
            // A new callback is built only when the binder changed or the slot is still empty;
            // otherwise the stored one is reused, so the screen keeps a stable callback across
            // recompositions. The branches below repeat this pattern.
            composer2.startReplaceGroup(1157296644)
            val changed2: Boolean = composer2.changed(binder)
            var remembered2: Any? = composer2.rememberedValue()
            if (changed2 || remembered2 === ComposeDefaults.emptySlot) {
                remembered2 = SwitchCallback(16, binder)
                composer2.updateRememberedValue(remembered2)
            }
            composer2.endReplaceGroup(false)
            ComposeUtils.AgePicker(onboardingStep2.age, remembered2 as OneArgFunction, composer2, 0)
        } else if (contentState is ImprovingScreen) {
            composer2 = composer as ComposerImpl
            composer2.startReplaceGroup(1027425577)
            val improvingScreenState = contentState
            val current = improvingScreenState.current
            val total = improvingScreenState.total
            composer2.startReplaceGroup(1157296644)
            val changed3: Boolean = composer2.changed(binder)
            var remembered3: Any? = composer2.rememberedValue()
            if (changed3 || remembered3 === ComposeDefaults.emptySlot) {
                remembered3 = ContentAdapter(12, binder)
                composer2.updateRememberedValue(remembered3)
            }
            composer2.endReplaceGroup(false)
            FragmentViewModels.ImprovingContent(current, total, remembered3 as NoArgFunction, composer2, 0, 0)
        } else if (contentState is LoadingScreen) {
            composer2 = composer as ComposerImpl
            composer2.startReplaceGroup(1027425955)
            composer2.startReplaceGroup(1157296644)
            val changed4: Boolean = composer2.changed(binder)
            var remembered4: Any? = composer2.rememberedValue()
            if (changed4 || remembered4 === ComposeDefaults.emptySlot) {
                remembered4 = ContentAdapter(13, binder)
                composer2.updateRememberedValue(remembered4)
            }
            composer2.endReplaceGroup(false)
            AppUiUtils.LoadingResourcesScreen(remembered4 as NoArgFunction, composer2, 0)
        } else if (contentState is ExpertsScreen) {
            composer2 = composer as ComposerImpl
            composer2.startReplaceGroup(1027426145)
            val expertsScreenState = contentState
            composer2.startReplaceGroup(1157296644)
            val changed5: Boolean = composer2.changed(binder)
            var remembered5: Any? = composer2.rememberedValue()
            if (changed5 || remembered5 === ComposeDefaults.emptySlot) {
                remembered5 = ContentAdapter(14, binder)
                composer2.updateRememberedValue(remembered5)
            }
            composer2.endReplaceGroup(false)
            ExpertsViews.ExpertsList(expertsScreenState, remembered5 as NoArgFunction, composer2, 0)
        } else {
            // Unrecognised states draw nothing.
            composer2 = composer as ComposerImpl
            composer2.startReplaceGroup(1027426340)
        }
        composer2.endReplaceGroup(false)
    }
}
