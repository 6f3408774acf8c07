/*
 * Holds scroll and layout state for a measured list: the first visible index and offset, the
 * latest layout snapshot, measurement and prefetch bookkeeping, and observable flags for forward
 * scrolling and scroll progress. Scrolling goes through a DelegatingScrollable built around a
 * lambda over this state, and scroll first suspends on a layout gate so that no scroll block runs
 * before the first layout. animateScrollToItem and scrollToItem build scroll blocks, and the
 * companion's saver saves and restores the state.
 */
package com.elvino.math

class ScrollableListState(firstIndex: Int, firstOffset: Int) : ScrollableTarget {
    var hasMeasured: Boolean = false
    var measureResult: MeasuredList? = null
    var scrollToConsume: Float = 0.0f
    var itemCache: ItemCache? = null
    var isRemeasureNeeded: Boolean = false
    var remeasureHandle: RemeasureHandle? = null
    var coroutineScope: TaskScope? = null
    val layoutInfoState = ListPositionTracker(firstIndex, firstOffset, 0)
    val scrollableSource = ListScrollSource(this)
    val layoutInfo = Helpers.mutableValueOf(EmptyLayout.instance)
    val scrollMutex = InteractionRegistry()
    var density: DensityScale = FixedDensity(1.0f)
    val scrollableDelegate = DelegatingScrollable(ScrollLambda(this, 12))
    val prefetchEnabled: Boolean = true
    var prefetchIndex: Int = -1
    val remeasurement = RemeasureNode(this)
    val animationState = FirstLayoutGate()
    val prefetchState = PrefetchInfo(0)
    val motionState = CounterState(10, 0)
    var lastScrollTime: Long = LayoutUtils.constraintsOf(0, 0, 15)
    val overscrollState = PinnedItemsList()
    val canScrollForwardState = Helpers.mutableValueOf(false)
    val scrollInProgressState = Helpers.mutableValueOf(false)
    val nestedScrollState = ItemAnimator()
    var scrollAnimation: AnimationHolder = run {
        val converter = FloatConverters.instance
        val start = 0.0f
        AnimationHolder(
            converter,
            start,
            VectorFunctions.floatToVector.invoke(start) as AnimVector,
            Long.MIN_VALUE,
            Long.MIN_VALUE,
            false
        )
    }

    override suspend fun scroll(priority: ScrollPriority, block: Function2<Any?, Any?, Any?>) {
        // Wait for the first layout before handing the block to the delegate, so scroll code sees
        // measured items.
        animationState.awaitLayout()
        scrollableDelegate.scroll(priority, block)
    }

    override fun isScrolling(): Boolean {
        return this.scrollableDelegate.isScrolling()
    }

    override fun isScrollInProgress(): Boolean {
        return this.scrollInProgressState.value as Boolean
    }

    override fun canScrollForward(): Boolean {
        return this.canScrollForwardState.value as Boolean
    }

    /**
     * Unlike scroll, this does not wait on the layout gate; the delta goes straight to the
     * delegate, which returns its result.
     */
    override fun dispatchRawDelta(f: Float): Float {
        return this.scrollableDelegate.dispatchRawDelta(f)
    }

    suspend fun animateScrollToItem(index: Int, offset: Int) {
        val source = this.scrollableSource
        val density = this.density
        // Density is read at call time, and the animation block runs on scrollableSource's owner.
        AsyncHelpers.scrollDefault(source.owner, AnimateScrollBlock(index, offset, 100, source, density, null))
    }

    fun firstVisibleIndex(): Int {
        return this.layoutInfoState.firstIndex()
    }

    fun currentLayoutInfo(): ListLayoutSnapshot {
        return this.layoutInfo.value as ListLayoutSnapshot
    }

    companion object {
        @JvmField
        val stateCompanion = ListStateCompanion(26, 0)

        @JvmField
        val saver: StateSaver = LayoutUtils.listSaverOf(SaverLambdas.saveListState, RestoreLambdas.restoreListState)

        @JvmStatic
        suspend fun scrollToItem(state: ScrollableListState, index: Int) {
            // Jumps without animation by running ScrollToItemBlock through scroll, so it also
            // waits for the first layout; the offset is fixed at 0.
            state.scroll(ScrollPriority.Default, ScrollToItemBlock(state, index, 0, null))
        }
    }
}
