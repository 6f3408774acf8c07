package com.elvino.math.data.model.utils.math

import android.graphics.Color
import com.elvino.math.ls4
import com.elvino.math.n19
import com.elvino.math.ns4
import com.elvino.math.tg2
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
     * This is null when rawGraphData or curveData is null, and ls4 then receives null.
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
                    tg2(point.x.toFloat(), point.y.toFloat())
                }
            ns4(entries, it.curveExpression)
        }?.apply {
            this.forEachIndexed { index, lineDataSet ->
                // Hide circles and use a 2dp line width
                lineDataSet.E = false
                lineDataSet.x = n19.c(2f)
                // Fall back to a random color once the palette runs out
                val color = colorList.getOrNull(index) ?: Random().run {
                    val red = nextInt(255)
                    val green = nextInt(255)
                    val blue = nextInt(255)
                    Color.argb(255, red, green, blue)
                }
                if (lineDataSet.a == null) {
                    lineDataSet.a = ArrayList()
                }
                // Clearing first leaves exactly one color per set.
                lineDataSet.a.clear()
                lineDataSet.a.add(color)
            }
        }
    val lineData = ls4(datasets)
}
