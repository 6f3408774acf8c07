/*
 * Plays a pager fling in two phases: an approach animation toward a page picked from the decay
 * distance and kept within snapRange pages of the start page, then a snap animation onto the
 * nearest page edge. Both phases pass each new remaining offset to onUpdate and store it in
 * remainingOffset. The snap target depends on the laid-out pages' offsets, the approach
 * animation's ending velocity and how far the pager sits past a whole page.
 */
package com.elvino.math

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

private suspend fun Float.flingSnap(
    scope: FlingScope,
    scrollBehavior: ScrollFlingBehavior,
    onUpdate: (Float) -> Unit
): Any? {
    val velocity = this
    val scrollState = scrollBehavior.scrollState

    val pagerState = scrollState.pagerState
    val pageSize = pagerState.pageSize()
    val effectivePageSize = pagerState.pageSpacing() + pageSize

    val flingOffset = decayTarget(velocity, scrollState.decaySpec)
    // For a negative velocity, page counting starts from the page after the current one.
    val initialPage = if (velocity < 0f) pagerState.currentPage + 1 else pagerState.currentPage
    // Example: a flingOffset of 2500, an effectivePageSize of 1000, current page 3 and a positive
    // velocity give 2 + 3 = 5. With a snapRange of 1, the clamp below cuts that to 4.
    val flingDestinationPage =
        ((flingOffset / effectivePageSize).toInt() + initialPage).coerceIn(0, pagerState.pageCount)
    pagerState.pageSize()
    pagerState.pageSpacing()

    val snapRange = (scrollState.snapConfig as PageRangeLimit).snapRange
    val clampedDestinationPage = flingDestinationPage
        .coerceIn(initialPage - snapRange, snapRange + initialPage)
        .coerceIn(0, pagerState.pageCount)

    // This is one page less than the distance to the clamped page, and never negative. For the
    // move from 3 to 4 it is 1000 - 1000 = 0, so the approach moves nothing and the snap does all
    // the work.
    val targetOffset =
        (abs((clampedDestinationPage - initialPage) * effectivePageSize) - effectivePageSize).coerceAtLeast(0)
    val approachOffset =
        abs(if (targetOffset == 0) targetOffset.toFloat() else targetOffset * sign(velocity))
    var remainingOffset = sign(velocity) * approachOffset

    onUpdate(remainingOffset)

    val animationState = scrollBehavior.approach(scope, remainingOffset, velocity) {
        remainingOffset = it
        onUpdate(it)
    }

    val flingVelocity = animationState.velocity

    // Closest page offsets before and after the snap position (offset 0).
    val pages = scrollState.layout().pages
    // Both bounds start at an infinity so that any page offset on the matching side replaces them.
    // A side with no page keeps its infinity until it is reset to 0 below.
    var lowerBound = Float.NEGATIVE_INFINITY
    var upperBound = Float.POSITIVE_INFINITY
    for (index in pages.indices) {
        val page = pages[index]
        val pageLayout = scrollState.layout()
        pageLayout.viewportSize
        pageLayout.beforePadding
        scrollState.layout().afterPadding
        scrollState.layout().spacing
        scrollState.layout().pageSize
        val distance = page.offset.toFloat()
        if (distance <= 0f && distance > lowerBound) {
            lowerBound = distance
        }
        if (distance >= 0f && distance < upperBound) {
            upperBound = distance
        }
    }

    val isNegativeDelta = scrollDelta(pagerState) < 0f
    val pagesScrolled = scrollDelta(pagerState) / scrollState.layout().pageSize
    val fraction = pagesScrolled - pagesScrolled.toInt()

    val density = pagerState.density
    // 0: too slow to count as a fling, 1: forward fling, 2: backward fling
    val direction = when {
        abs(flingVelocity) < density.toPx(MinFlingVelocity) -> 0
        flingVelocity > 0f -> 1
        else -> 2
    }
    when (direction) {
        0 -> {
            // A slow fling picks a side first by the leftover page fraction against snapThreshold,
            // then by offsetFraction against a minimum page offset, and last by whichever bound is
            // nearer. Choosing the upper bound copies it into lowerBound, which is the single snap
            // target.
            val useUpperBound = if (abs(fraction) > scrollState.snapThreshold) {
                isNegativeDelta
            } else if (abs(pagerState.offsetFraction()) >= abs(
                    min(pagerState.density.toPx(MinPageOffset), pagerState.pageSize() / 2f) / pagerState.pageSize()
                )
            ) {
                !isNegativeDelta
            } else {
                !(abs(lowerBound) < abs(upperBound))
            }
            if (useUpperBound) {
                lowerBound = upperBound
            }
        }
        1 -> lowerBound = upperBound
        2 -> {}
        else -> lowerBound = 0f
    }

    if (lowerBound == Float.POSITIVE_INFINITY || lowerBound == Float.NEGATIVE_INFINITY) {
        lowerBound = 0f
    }
    remainingOffset = lowerBound

    return animateSnap(
        scope,
        lowerBound,
        lowerBound,
        animationState.copy(value = 0f),
        scrollBehavior.snapAnimationSpec
    ) {
        remainingOffset = it
        onUpdate(it)
    }
}
