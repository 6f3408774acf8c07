package com.elvino.math.ui.subscription.regular

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvino.math.BaseSubscriptionViewModel
import com.elvino.math.R
import com.elvino.math.SubscriptionListItemDTO

/**
 * The plans of a paywall: each row shows the configured title and subtitle and the store price, the
 * selected one highlighted; a tap goes to [onTap].
 */
class SubscriptionsAdapter(
    private val onTap: (SubscriptionListItemDTO) -> Unit = {}
) : ListAdapter<SubscriptionListItemDTO, SubscriptionsAdapter.PlanHolder>(Diff) {

    /** The priority screens' form: a tap selects the plan in [viewModel]. */
    constructor(viewModel: BaseSubscriptionViewModel) : this({ viewModel.onSubscriptionTapped(it) })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanHolder =
        PlanHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_subscription_plan, parent, false))

    override fun onBindViewHolder(holder: PlanHolder, position: Int) {
        val item = getItem(position)
        val config = item.subscriptionConfigItem
        holder.title.text = config.title
        holder.subtitle.text = config.subtitle.orEmpty()
        holder.subtitle.visibility = if (config.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.price.text = item.subscriptionItem?.price.orEmpty()
        holder.itemView.isSelected = item.isSelected
        holder.itemView.setBackgroundColor(
            ContextCompat.getColor(holder.itemView.context, if (item.isSelected) R.color.primary_light else R.color.white)
        )
        holder.itemView.setOnClickListener { onTap(item) }
    }

    class PlanHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.plan_title)
        val subtitle: TextView = view.findViewById(R.id.plan_subtitle)
        val price: TextView = view.findViewById(R.id.plan_price)
    }

    private object Diff : DiffUtil.ItemCallback<SubscriptionListItemDTO>() {
        override fun areItemsTheSame(old: SubscriptionListItemDTO, new: SubscriptionListItemDTO) =
            old.subscriptionConfigItem.id == new.subscriptionConfigItem.id

        override fun areContentsTheSame(old: SubscriptionListItemDTO, new: SubscriptionListItemDTO) =
            old.subscriptionConfigItem == new.subscriptionConfigItem && old.isSelected == new.isSelected
    }
}
