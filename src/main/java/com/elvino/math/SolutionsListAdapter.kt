/*
 * Shows a math solver result as a list of solution actions followed by graphs. The item list is
 * built once from the result. getItemViewType maps each item's class to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder pushes the item and a
 * helper object into the holder's data binding by variable id.
 */
package com.elvino.math

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.elvino.math.data.model.utils.math.MSGraph
import com.elvino.math.data.model.utils.math.MSGraphWrapper
import com.elvino.math.data.model.utils.math.MSMathSolverResult
import com.elvino.math.data.model.utils.math.MSMathSolverResultAction

class SolutionsListAdapter(private val result: MSMathSolverResult?, val listener: SolutionFragmentHolder) : RecyclerView.Adapter<SolutionViewHolder>() {

    /**
     * Actions whose solution is null or blank are dropped. A null result or null lists add
     * nothing, so a null result gives an empty list. Actions always come before graphs.
     */
    private val items = arrayListOf<Any>().apply {
        result?.actions?.filter { !it.solution.isNullOrBlank() }?.let(::addAll)
        result?.allGraphData?.let(::addAll)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Gives 0 for actions, 1 for graphs and -1 for anything else, which onCreateViewHolder turns
     * into the simple layout.
     */
    override fun getItemViewType(position: Int): Int {
        val realItem = items[position]
        return when (realItem) {
            is MSMathSolverResultAction -> 0
            is MSGraph -> 1
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: SolutionViewHolder, position: Int) {
        // A SimpleViewHolder matches no branch, so nothing is bound to it.
        when (holder) {
            is ActionViewHolder -> {
                val item = items[position] as MSMathSolverResultAction
                // Each bind creates a new SolutionActionItem for the steps, sharing the adapter's
                // listener.
                val stepsItem = SolutionActionItem(item.templateSteps, holder.adapter.listener)
                holder.binding.setVariable(26, item)
                holder.binding.setVariable(38, stepsItem)
                holder.binding.executePendingBindings()
            }

            is GraphViewHolder -> {
                val item = items[position] as MSGraph
                val wrapper = MSGraphWrapper(item)
                // With null datasets, the adapter is cleared for this bind.
                if (wrapper.datasets != null) {
                    holder.binding.setVariable(1, ChatMessageAdapter(wrapper.datasets))
                } else {
                    holder.binding.setVariable(1, null)
                }
                holder.binding.setVariable(16, wrapper)
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolutionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            // Only the action holder receives the adapter, and the bind step reads the listener
            // through it.
            0 -> ActionViewHolder(this, SolutionsListItemActionBinding(inflater.inflate(R.layout.solutions_list_item_action, parent, false)))
            1 -> GraphViewHolder(GraphSolutionBinding(inflater.inflate(R.layout.solutions_list_item_graph, parent, false)))
            else -> SimpleViewHolder(inflater.inflate(R.layout.solutions_list_item_simple_view, parent, false))
        }

        return holder
    }
}
