/*
 * Wraps the AI paywall's root view and looks up its views once, when the binding is built. The
 * views inside the two included containers go into nested holders, and each holder searches only
 * its own container's subtree.
 */
package com.elvino.math

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvino.math.databinding.PaidScreenBinding
import com.elvino.math.ui.subscription.regular.SubscriptionsFragmentVM

/** Binding of R.layout.fragment_ai_subscriptions (the AI paywall). */
class FragmentAiSubscriptionsBinding(root: View) : PaidScreenBinding(root) {
    /**
     * This is lateinit, so it must be assigned before it is first read; an earlier read throws
     * instead of returning null.
     */
    lateinit var viewModel: SubscriptionsFragmentVM

    /**
     * Assigning the platform-typed findViewById result to a non-null type makes a missing view
     * fail here, at construction.
     */
    val btnClose: ImageButton = root.findViewById(R.id.btn_close)
    val securedLayout = SecuredLayout(root.findViewById(R.id.secured_layout))
    val subscriptionsList = SubscriptionsList(root.findViewById(R.id.subscriptions_list))

    class SecuredLayout(val root: View) {
        val secureHintBg: View = root.findViewById(R.id.secure_hint_bg)
        val hintSecured: TextView = root.findViewById(R.id.hint_secured)
    }

    class SubscriptionsList(val root: View) {
        val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
        val retryButton: Button = root.findViewById(R.id.retry_button)
        val continueButton: Button = root.findViewById(R.id.continue_button)
    }
}
