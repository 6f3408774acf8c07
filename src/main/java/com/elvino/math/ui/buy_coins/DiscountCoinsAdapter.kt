/*
 * Renders coin packs in a ListAdapter. Submitted lists are diffed by product id, and each visible
 * row binds one pack's coin count, discount label and price into the subscription-plan row layout.
 */
package com.elvino.math.ui.buy_coins

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvino.math.CoinPurchaseModel
import com.elvino.math.R

/** The coin packs of the coins dialog: coins, store price and discount label of each pack. */
class DiscountCoinsAdapter : ListAdapter<CoinPurchaseModel, DiscountCoinsAdapter.PackHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackHolder =
        PackHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_subscription_plan, parent, false))

    override fun onBindViewHolder(holder: PackHolder, position: Int) {
        val pack = getItem(position)
        // The plural form is chosen by pack.coins, and the same number fills the format argument,
        // so 1 coin and 5 coins can use different wording.
        holder.title.text = holder.itemView.resources.getQuantityString(R.plurals.coins, pack.coins, pack.coins)
        // A null discount label sets the subtitle to empty, so a recycled row shows no stale text.
        holder.subtitle.text = pack.discountLabel.orEmpty()
        holder.price.text = pack.price
    }

    class PackHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.plan_title)
        val subtitle: TextView = view.findViewById(R.id.plan_subtitle)
        val price: TextView = view.findViewById(R.id.plan_price)
    }

    private object Diff : DiffUtil.ItemCallback<CoinPurchaseModel>() {
        override fun areItemsTheSame(old: CoinPurchaseModel, new: CoinPurchaseModel) = old.productId == new.productId
        /**
         * Compared with equals, so any change to a pack with the same product id rebinds that row.
         */
        override fun areContentsTheSame(old: CoinPurchaseModel, new: CoinPurchaseModel) = old == new
    }
}
