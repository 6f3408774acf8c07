package com.elvino.math.data.model.utils.math

import android.graphics.Color
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.util.Random

data class MSGraphWrapper(
    val msGraph: MSGraph
) {
    companion object {
        /**
         * Ten entries. Curves past the tenth get random colors, which differ each time a wrapper
         * is built.
         */
        val colorList = listOf(
            "#5AC8FA",
            "#FF9500",
            "#34C759",
            "#FF3B30",
            "#FFCC00",
            "#007AFF",
            "#8E8E93",
            "#AF52DE",
            "#000000",
            "#5856D6",
        ).map {
            Color.parseColor(it)
        }
    }
    /**
     * This is null when rawGraphData or curveData is null, and LineData then receives null.
     */
    val datasets = msGraph.rawGraphData
        ?.curveData
        ?.map {
            // The points of all groups merge into one list, ordered by group and then by point.
            val entries = it.pointGroups
                .map { pointGroup ->
                    pointGroup.points
                }
                .flatten()
                .map { point ->
                    Entry(point.x.toFloat(), point.y.toFloat())
                }
            LineDataSet(entries, it.curveExpression)
        }?.apply {
            this.forEachIndexed { index, lineDataSet ->
                // Hide circles and use a 2dp line width
                lineDataSet.setDrawCircles(false)
                lineDataSet.lineWidth = 2f
                // Fall back to a random color once the palette runs out
                val color = colorList.getOrNull(index) ?: Random().run {
                    val red = nextInt(255)
                    val green = nextInt(255)
                    val blue = nextInt(255)
                    Color.argb(255, red, green, blue)
                }
                // One colour per set.
                lineDataSet.color = color
            }
        }
    val lineData = LineData(datasets)
}
