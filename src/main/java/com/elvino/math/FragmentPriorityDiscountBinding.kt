/*
 * Holds the discounted priority paywall's views with the same structure as
 * FragmentPriorityBinding, but types the view model as PriorityDiscountFragmentVM. The two screens
 * can therefore share one view layout while each carries its own view model. All view lookups run
 * once in the constructor, including the nested footer and subscriptions-list holders, and nothing
 * in this class observes the view model.
 */
package com.elvino.math

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvino.math.databinding.PaidScreenBinding
import com.elvino.math.ui.priority.discount.PriorityDiscountFragmentVM

/** Binding of the priority paywall's layout. */
class FragmentPriorityDiscountBinding(root: View) : PaidScreenBinding(root) {
    /**
     * Because the property is lateinit, the fragment must assign it before any code reads it, or
     * the read throws.
     */
    lateinit var viewModel: PriorityDiscountFragmentVM

    val icon: ImageView = root.findViewById(R.id.icon)
    val btnClose: ImageButton = root.findViewById(R.id.btn_close)
    val titleText: TextView = root.findViewById(R.id.title_text)
    val subtitleText: TextView = root.findViewById(R.id.subtitle_text)
    val rocketAnimation: View = root.findViewById(R.id.rocket_animation)
    val footer = Footer(root.findViewById(R.id.footer))
    val subscriptionsList = SubscriptionsList(root.findViewById(R.id.subscriptions_list))

    class Footer(val root: View) {
        val subscribeButton: Button = root.findViewById(R.id.subscribe_button)
        val hintSecured: TextView = root.findViewById(R.id.hint_secured)
    }

    class SubscriptionsList(val root: View) {
        val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
        val firstButton: Button = root.findViewById(R.id.first_button)
        val secondButton: Button = root.findViewById(R.id.second_button)
    }
}
