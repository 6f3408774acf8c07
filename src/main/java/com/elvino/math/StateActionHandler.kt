/*
 * Handles each collected value by kind, casting the untyped owner and scope to whatever that kind
 * expects. Numbered kinds 0 to 11 cover animation and interaction indication, paging state and
 * events, view-model results, text copying, cancelling and indexed emission. Any other kind starts
 * a run once. A cast that does not fit the kind fails with ClassCastException when the value is
 * collected.
 */
package com.elvino.math

import androidx.paging.PagingState
import android.content.Context
import android.widget.Toast
import com.elvino.math.ui.ai_chat.AIChatFragmentVM
import com.elvino.math.ui.buy_coins.BuyCoinsFragmentVM
import com.elvino.math.ui.knowledge.KnowledgeFragmentVM
import com.elvino.math.ui.main_activity.MainActivityVM

/**
 * kind picks the branch of handle, and owner and scope only have meaning inside that branch.
 */
class StateActionHandler(val kind: Int, val owner: Any, val scope: Any) : ContinuationHandler {
    /**
     * Always returns Unit. Branches that forward to another handler suspend until that handler
     * returns.
     */
    override suspend fun handle(value: Any?): Any {
        when (kind) {
            0 -> {
                value as DelayedValue
                val animatable = owner as Animatable3
                val state = animatable.current() as DelayedValue
                // Animate only when both values are specified and differ, otherwise update directly.
                if (DelayHelper.isSpecified(state.packedValue) && DelayHelper.isSpecified(value.packedValue) && DelayedValue.firstPart(state.packedValue) != DelayedValue.firstPart(value.packedValue)) {
                    CoroutineScopes.launch(
                        scope as LaunchScope,
                        null,
                        0,
                        DelayedAnimationLambda(animatable, value.packedValue, null),
                        3,
                    )
                } else {
                    animatable.update(DelayedValue(value.packedValue))
                }
            }

            1 -> handleInteraction(owner as IndicationNode, value as ProcessingResult, scope as LaunchScope)
            2 -> PagingDataPresenter.dispatchState(owner as PagingDataPresenter, scope as PresenterTarget, value as PagingState)
            3 -> {
                val event = value as PagingEventHandler
                val logger = LoggerHolder.logger
                // The log line is built only when a logger is set and level 2 is loggable.
                if (logger != null && LogSink.isLoggable(2)) {
                    LogSink.log(2, "Collected $event")
                }
                val holder = owner as PagingStateHolder
                // Collecting the event moves onto the holder's dispatcher, and CollectEventBlock
                // gets the event, the holder and scope as a PageFlow.
                CoroutineScopes.switchContext(holder.dispatcher, CollectEventBlock(event, holder, scope as PageFlow, null))
            }
            4 -> {
                val handler = owner as ContinuationHandler
                // Scope transforms the event first, so the downstream handler only receives
                // transformed results.
                val result = (scope as EventTransformer).transform(value as PagingEventHandler)
                handler.handle(result)
            }
            5 -> {
                val handler = owner as ContinuationHandler
                // Each collected PageFlow is combined with the default operator, then attached to
                // a transform tied to the chat view model, and then forwarded.
                val flow = Downloader.combineWith(value as PageFlow, FlowOperators.defaultOperator)
                handler.handle(
                    Downloader.attach(flow, 1, FlowTransformLambda(scope as AIChatFragmentVM, null, 1)),
                )
            }
            6 -> {
                val handler = owner as ContinuationHandler
                val selectedIndex = (value as Number).toInt()
                val vm = scope as BuyCoinsFragmentVM
                val settings = (vm.storage as StorageProvider).settings
                // The flag stored in settings picks the list: unset gives defaultPackages, set
                // gives flaggedPackages.
                val packages = if (!(DelegateValues.read(settings.alternateFlag) as Boolean)) {
                    vm.defaultPackages
                } else {
                    vm.flaggedPackages
                }
                // Rebuild every package, marking only the one at the collected index as selected.
                val list = packages.mapIndexed { index, item ->
                    item as CoinPackage
                    // For example, with selectedIndex 1 and three packages, only the second copy
                    // is marked selected. An index outside the list leaves every copy unselected.
                    CoinPackage(
                        item.id,
                        item.amount,
                        item.title,
                        item.price,
                        item.pricePerCoin,
                        item.currency,
                        index == selectedIndex,
                        item.subtitle,
                        item.caption,
                    )
                }
                handler.handle(list)
            }
            7 -> {
                val handler = owner as ContinuationHandler
                // The index is looked up in the catalog of the view model's current uiState. If no
                // entry results, or no KnowledgeTopic is found for it, the handler receives null.
                val entry = ListUtils.getOrNull(
                    (value as Number).toInt(),
                    ((scope as KnowledgeFragmentVM).uiState.value as KnowledgeState).catalog.items(),
                ) as KnowledgeEntry?
                var topic: KnowledgeTopic? = null
                if (entry != null) {
                    val found = TypeLookup.find(KnowledgeTopic::class.java, entry) as KnowledgeTopic?
                    if (found != null) {
                        topic = found
                    }
                }
                handler.handle(topic)
            }
            8 -> {
                val result = (value as MessageAction).target
                // Only clipboard targets are copied, and other message actions are ignored. The
                // toast uses scope as the Context.
                if (result is ClipboardEntry) {
                    (owner as ClipboardHelper).setText(AnnotatedText(result.text, null, 6))
                    Toast.makeText(scope as Context, R.string.copied, Toast.LENGTH_SHORT).show()
                }
            }
            // The collected number selects a log entry, which is wrapped with a callback bound to
            // the main activity view model and forwarded.
            9 -> {
                (owner as ContinuationHandler).handle(
                    FlowCollectorWrapper(StableHolder(LogSink.entryFor((value as Number).toInt())), Callback4(scope as MainActivityVM, 1)),
                )
            }
            10 -> {
                // Only a UiRenderable state runs the callback and then cancels scope. Other states
                // have no effect.
                if ((value as RenderableState) is UiRenderable) {
                    (owner as NoArgCallback).invoke()
                    Downloader.cancel(scope as LaunchScope, null)
                }
            }
            11 -> {
                owner as ContinuationHandler
                val counter = scope as ThresholdConfig
                // The counter hands out consecutive indices starting from its value in scope. For
                // example, starting at 0, the third emission carries index 2.
                val index = counter.value
                counter.value = index + 1
                // Incrementing past Int.MAX_VALUE wraps the stored value to negative, so a
                // negative index means the count overflowed. The emission is then rejected before
                // it reaches the handler, even though the counter was already incremented.
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }

                owner.handle(EmittedValue(index, value))
            }
            else -> startOnce((value as Number).toInt())
        }
        return Unit
    }

    /**
     * Keeps the layer's interaction list and its animated alpha in step with each press, hover,
     * focus or drag event.
     */
    private fun handleInteraction(
        owner: IndicationNode,
        result: ProcessingResult,
        scope: LaunchScope,
    ) {
        // Press events go straight to the owner and never reach the state layer.
        if (result is PressStart) {
            owner.addPress(result, scope)
        } else if (result is PressRelease) {
            owner.removePress(result.press)
        } else if (result is PressCancel) {
            owner.removePress(result.press)
        } else {
            val layer = owner.stateLayer
            val isHoverEnter = result is HoverEnter
            when (result) {
                is HoverEnter -> layer.interactions.add(result)
                is HoverExit -> layer.interactions.remove(result.enter)
                is FocusGained -> layer.interactions.add(result)
                is FocusLost -> layer.interactions.remove(result.focus)
                is DragStart -> layer.interactions.add(result)
                is DragStop -> layer.interactions.remove(result.start)
                is DragCancel -> layer.interactions.remove(result.start)
                else -> return
            }
            // The newest remaining interaction decides the layer's state, and a fade starts only
            // when it differs from the recorded one.
            val last = ListUtils.lastOrNull(layer.interactions) as ProcessingResult?
            if (layer.currentInteraction != last) {
                // Fade towards the alpha of the newest interaction, or fade out when none remain.
                val block = if (last != null) {
                    val alphas = layer.alphaState
                    // The target alpha follows the incoming event, not last. A removal that still
                    // leaves an earlier interaction gives 0.0f.
                    val targetAlpha = if (isHoverEnter) {
                        ((alphas as ValueState).value as StateAlphas).hoverAlpha
                    } else if (result is FocusGained) {
                        ((alphas as ValueState).value as StateAlphas).focusAlpha
                    } else if (result is DragStart) {
                        ((alphas as ValueState).value as StateAlphas).dragAlpha
                    } else {
                        0.0f
                    }
                    // Focus and drag fade in with a 45 timed spec and standard easing, while hover
                    // and any other case use the fallback spec.
                    val spec = when (last) {
                        is HoverEnter -> DefaultSpecs.fallback
                        is FocusGained -> TimedSpec(45, Easings.standard, 2)
                        is DragStart -> TimedSpec(45, Easings.standard, 2)
                        else -> DefaultSpecs.fallback
                    }
                    StateLayerFadeIn(layer, targetAlpha, spec, null)
                } else {
                    val current = layer.currentInteraction
                    // Every non-DragStart matches this test, so only a current DragStart fades out
                    // with the 150 timed spec.
                    val spec = if (current is HoverEnter || current is FocusGained || current !is DragStart) {
                        DefaultSpecs.fallback
                    } else {
                        TimedSpec(150, Easings.standard, 2)
                    }
                    StateLayerFadeOut(layer, spec, null)
                }
                CoroutineScopes.launch(scope, null, 0, block, 3)
                // The interaction is recorded after the fade is launched, so the next event
                // compares against the interaction this fade targets.
                layer.currentInteraction = last
            }
        }
    }

    /**
     * Starts at most once per ResultHolder. A non-positive count does nothing, and the started
     * flag is set before START goes to scope, so later values are ignored.
     */
    suspend fun startOnce(maxCount: Int) {
        if (maxCount <= 0) return
        val gate = owner as ResultHolder
        if (gate.started) return
        gate.started = true
        (scope as ContinuationHandler).handle(RunState.START)
    }
}
