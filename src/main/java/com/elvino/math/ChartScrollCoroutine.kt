/*
 * Brings the item at position into view on the axis, then animates the remaining pixel distance,
 * with progress going to a ChannelCollector bound to this StateValue.
 */
package com.elvino.math

suspend fun StateValue.chartScrollCoroutine(renderer: h66, position: Int, axis: ChartAxis, offset: Int, animator: jq) {
        val targetIndex = renderer.h(position)
        renderer.p.e(targetIndex)
        val forward = if (position > axis.firstVisibleIndex()) 1 else 0
        val visibleCount = axis.lastVisibleIndex() - axis.firstVisibleIndex() + 1
        if (if (forward != 0) position > axis.lastVisibleIndex() else position < axis.firstVisibleIndex()) {
            if (Math.abs(position - axis.firstVisibleIndex()) >= 3) {
                // When the target is off-screen and three or more items away, it first jumps to
                // about one page short of it. For example, going forward to 20 with 5 visible from
                // index 0 jumps to 15.
                val snapIndex = if (forward != 0) Math.max(position - visibleCount, axis.firstVisibleIndex()) else Math.min(position + visibleCount, axis.firstVisibleIndex())
                axis.scrollToItem(snapIndex, 0)
            }
        }
        val itemSize = axis.itemSize()
        // This is read after any jump. With itemSize 100, position 20, first index 15, offset 0
        // and firstVisibleOffset 30, the distance is 2000-1500-30=470.
        val distance = (position * itemSize - axis.firstVisibleIndex() * itemSize + offset).toInt() - axis.firstVisibleOffset()

        val progress = FloatHolder()
        animateValue(distance.toFloat(), animator, ChannelCollector(progress, this, 1))
}
