package com.elvino.math

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of the solution list ([SolutionsListAdapter]): an action, a graph, or a plain view. */
abstract class SolutionViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** A solving method: its solution and its template list, bound through [SolutionsListItemActionBinding]. */
class ActionViewHolder(val adapter: SolutionsListAdapter, val binding: ViewDataBinding) : SolutionViewHolder(binding.root)

/** A graph with its legend, bound through [GraphSolutionBinding]. */
class GraphViewHolder(val binding: ViewDataBinding) : SolutionViewHolder(binding.root)

/** A row of an item the list doesn't know (nothing bound). */
class SimpleViewHolder(view: View) : SolutionViewHolder(view)
