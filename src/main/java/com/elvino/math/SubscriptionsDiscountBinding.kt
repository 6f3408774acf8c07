/*
 * Holds typed references to the discount paywall's views, looked up once when the binding is made.
 * The hint and plan-list groups get their own small holders, which search only inside their
 * section's root.
 */
package com.elvino.math

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvino.math.databinding.PaidScreenBinding

/** Binding of R.layout.fragment_subscriptions_discount (the discount paywall). */
class SubscriptionsDiscountBinding(root: View) : PaidScreenBinding(root) {
    /**
     * Each lookup is assigned to a non-null property, so a missing id throws a
     * NullPointerException while the binding is constructed.
     */
    val btnClose: ImageButton = root.findViewById(R.id.btn_close)
    val backgroundImage: ImageView = root.findViewById(R.id.background_image)
    val hintSection = HintSection(root.findViewById(R.id.hint_section))
    val subscriptionsList = SubscriptionsList(root.findViewById(R.id.subscriptions_list))

    class HintSection(val root: View) {
        val hintSecured: TextView = root.findViewById(R.id.hint_secured)
        val hintAction: Button = root.findViewById(R.id.hint_action)
    }

    class SubscriptionsList(val root: View) {
        val recycler: RecyclerView = root.findViewById(R.id.recycler)
        val primaryButton: Button = root.findViewById(R.id.primary_button)
        val secondaryButton: Button = root.findViewById(R.id.secondary_button)
    }
}
