/*
 * Fills a RecyclerView with one legend row per LineDataSet. Each row inflates
 * solutions_list_item_legend, paints its swatch with the data set's colour and renders the data
 * set's label as math in a MathView. The list is fixed at construction, so the item count is
 * always the number of data sets.
 */
package com.elvino.math

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvino.katexview.MathView
import com.github.mikephil.charting.data.LineDataSet

/**
 * The legend under a solution graph ([GraphSolutionBinding]): one row per curve, its colour and
 * its expression (the data set's label, LaTeX).
 */
class ChatMessageAdapter(private val datasets: List<LineDataSet>) : RecyclerView.Adapter<ChatMessageAdapter.LegendViewHolder>() {

    /**
     * Both views are looked up once per holder, so binding a recycled row does not search its
     * layout again.
     */
    class LegendViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val color: View = view.findViewById(R.id.legend_color)
        val label: MathView = view.findViewById(R.id.legend_label)
    }

    override fun getItemCount(): Int = datasets.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendViewHolder =
        LegendViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.solutions_list_item_legend, parent, false))

    override fun onBindViewHolder(holder: LegendViewHolder, position: Int) {
        val dataset = datasets[position]
        holder.color.setBackgroundColor(dataset.color)
        // A data set without a label renders empty text rather than the string "null".
        holder.label.renderMath(dataset.label ?: "", true)
    }
}
