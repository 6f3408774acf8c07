package com.elvino.math

class LayoutMeasureJob(
    private val sizeState: ChatStateHolder,
    private val modifierHost: ModifierHost?,
    private val placeable: PlaceableInfo,
    private val sizeProvider: ZeroArgFunction,
    private val contentAlignment: OptionList,
    private val contentScale: ContentScaleSpec
) {
    /**
     * Returns the timed block's result if it finishes in time, Unit if a final change arrives,
     * else null.
     */
    suspend operator fun invoke(scope: AnimationScope): Any? {
        awaitFirstValid(scope, false, AnimationPhase.Initial)
        try {
            val timeout = scope.config().timeoutMillis()
            // A result within the timeout returns here and nothing below runs.
            return scope.runWithTimeout(timeout, TimeoutBlock(null))
        } catch (e: TimeoutCancelledException) {
            // timed out, handled below
        }
        val sizeValue = sizeState.value as PlacedLayout?
        if (sizeValue != null && modifierHost != null) {
            val p = AnchorBounds(androidx.compose.ui.layout.a.e(sizeValue), placeable)
            val sizeProvider = sizeProvider.invoke() as SizeInfo
            val result = AnchoredRequest(p, contentAlignment, contentScale, sizeProvider)
            val app = modifierHost.owner.getMainViewModel()
            app.submit(result)
        }
        val change = awaitFinalOrNull(scope, AnimationPhase.Initial) as InputChange?
        if (change != null) {
            change.consume()
            return Unit
        }
        return null
    }
}
