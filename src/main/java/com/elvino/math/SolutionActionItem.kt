package com.elvino.math

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.elvino.math.data.model.utils.math.MSTemplateStep

/**
 * The templates of one solving method (under "solving steps" in its row): one row per template,
 * named by its templateName; a tap opens its steps ([OpenStepsAction], `openSteps`) from the
 * solution screen that [listener] holds.
 */
class SolutionActionItem(
    private val templates: List<MSTemplateStep>?,
    private val listener: SolutionFragmentHolder,
) : RecyclerView.Adapter<SolutionActionItem.TemplateViewHolder>() {

    class TemplateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.template_name)
    }

    override fun getItemCount(): Int = templates?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder =
        TemplateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.solutions_list_item_template, parent, false))

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val template = templates!![position]
        holder.name.text = template.templateName
        holder.itemView.setOnClickListener {
            listener.fragment.findNavController().navigate(OpenStepsAction(template))
        }
    }
}
