/*
 * A ListAdapter that diffs each submitted list of MSStep with DIFF and binds each step to one row.
 * Every bind sets the row's number, hint, text and rendered expression, each chosen case by case.
 */
package com.elvino.math

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvino.katexview.MathView
import com.elvino.math.data.model.utils.math.MSStep

/**
 * The steps of one template (steps_list_item): the hint, the step and its expression rendered by
 * MathView. Rows are inflated with the activity's inflater.
 */
class SolutionStepsAdapter(private val activity: Activity) :
    ListAdapter<MSStep, SolutionStepsAdapter.StepViewHolder>(DIFF) {

    /**
     * The views are looked up once, when a row is created, and reused on every later bind.
     */
    class StepViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.step_number)
        val hint: TextView = view.findViewById(R.id.step_hint)
        val step: TextView = view.findViewById(R.id.step_text)
        val expression: MathView = view.findViewById(R.id.step_expression)
    }

    /**
     * The layout id doubles as the view type, and there is only this one type.
     */
    override fun getItemViewType(position: Int): Int = R.layout.steps_list_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder =
        StepViewHolder(activity.layoutInflater.inflate(R.layout.steps_list_item, parent, false))

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        val item = getItem(position)
        // The number comes from the list position, starting at 1: position 0 shows "1", position 4
        // shows "5".
        holder.number.text = (position + 1).toString()
        holder.hint.text = item.hint
        // Visibility is set in both directions because rows are recycled, so a row that hid a
        // blank hint earlier can show the next hint.
        holder.hint.visibility = if (item.hint.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.step.text = item.step
        holder.step.visibility = if (item.step.isNullOrBlank()) View.GONE else View.VISIBLE
        // A null expression is rendered as an empty string, so a reused row does not keep showing
        // the previous step's math.
        holder.expression.renderMath(item.expression ?: "", false)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<MSStep>() {
            // Rows match only when they hold the same object, so an equal but new MSStep instance
            // counts as a different item; areContentsTheSame compares rows by equals.
            override fun areItemsTheSame(oldItem: MSStep, newItem: MSStep): Boolean = oldItem === newItem
            override fun areContentsTheSame(oldItem: MSStep, newItem: MSStep): Boolean = oldItem == newItem
        }
    }
}
