package com.elvino.math

class DelayedFeatureCheckCoroutine(
    private val featureFlags: ChatStateHolder,
    private val stateFlow: AnimatedColor
) {
    suspend fun run() {
        val currentState = stateFlow.value as ScreenState
        // Does nothing unless the current screen's type is FeatureCheck.
        if (currentState.current.type != FeatureCheck::class) return

        // Only distinct values reach the 400 ms debounce below.
        val keysFlow = Flows.distinct(StateSnapshots.asFlow(LazyStateGetter(featureFlags, 18)))

        val debouncedKeysFlow = Flows.debounce(keysFlow, 400L)

        // Waits for the first value that survives the debounce.
        val firstKeys = Flows.first(debouncedKeysFlow) as FeatureState

        (stateFlow.value as ScreenState).onEvent(FeatureCheck(firstKeys))
    }
}
