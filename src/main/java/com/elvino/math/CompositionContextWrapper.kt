/*
 * A child composition context that passes composing, movable-content lookups, composition
 * registration and the effect context on to composer.parent. It keeps its own composition-local
 * state and its own records of composers and observed sets. incrementCount and dispose move
 * composer.count up and down, so each increment is meant to be matched by one dispose. Registered
 * composers are held until unregisterComposer or releasePendingComposers, and both remove those
 * composers' keys from every observed set.
 */
package com.elvino.math

import java.util.HashSet
import java.util.LinkedHashSet

class CompositionContextWrapper(
    val composer: ComposerEngine,
    override val compoundHashKey: Int,
    override val collectingParameterInformation: Boolean,
    override val collectingCallByInformation: Boolean,
    override val observerHolder: ObserverHolder
) : CompositionContextBase() {
    val pendingComposers = LinkedHashSet<ComposerEngine>()

    /**
     * Stays null until the first registerObservedSet call, so both cleanup paths skip key removal
     * when no set was ever registered.
     */
    var observedSets: HashSet<MutableSet<Any?>>? = null

    val compositionLocalState = StateFactory.mutableStateOf(CompositionLocalMaps.EMPTY)

    override fun compose(composition: CompositionHandle, content: ComposableContent) {
        composer.parent.compose(composition, content)
    }

    override fun dispose() {
        composer.count--
    }

    override val compositionLocalScope: CompositionLocalMapData get() = compositionLocalState.value

    override val effectCoroutineContext: EffectContext get() = composer.parent.effectCoroutineContext

    override fun insertMovableContent(reference: CompositionHandle) {
        composer.parent.insertMovableContent(reference)
    }

    override fun resolveMovableContent(reference: MovableContentKey): MovableContentValue =
        composer.parent.resolveMovableContent(reference)

    override fun registerObservedSet(set: MutableSet<Any?>) {
        observedSets = (observedSets ?: HashSet()).also { it.add(set) }
    }

    override fun registerComposer(composer: ComposerEngine) {
        pendingComposers.add(composer)
    }

    override fun registerComposition(composition: CompositionHandle) {
        composer.parent.registerComposition(composition)
    }

    override fun unregisterComposer(composer: ComposerHandle) {
        // The handle is cast to ComposerEngine to read its key, and that key is removed from each
        // observed set even if the composer was never registered here.
        this.observedSets?.forEach { it.remove((composer as ComposerEngine).key) }
        pendingComposers.remove(composer)
    }

    override fun unregisterComposition(composition: CompositionHandle) {
        composer.parent.unregisterComposition(composition)
    }

    override fun incrementCount() {
        composer.count++
    }


    /**
     * Removes the key of every pending composer from the observed sets and forgets the composers.
     */
    fun releasePendingComposers() {
        if (pendingComposers.isNotEmpty()) {
            observedSets?.forEach { set ->
                pendingComposers.forEach {
                    set.remove(it.key)
                }
            }
            pendingComposers.clear()
        }
    }

}
