/*
 * Holds the regular paywall's views, each looked up once when the binding is built, plus the view
 * model and an optional adapter that the fragment assigns. The nested holders search only inside
 * their own root view. That lets ButtonsLayout and LegalSection each have a view with the id
 * primary_button without clashing.
 */
package com.elvino.math.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvino.math.R
import com.elvino.math.ui.subscription.regular.SubscriptionsAdapter
import com.elvino.math.ui.subscription.regular.SubscriptionsFragmentVM

/** Binding of R.layout.fragment_subscriptions (the regular paywall). */
class FragmentSubscriptionsBinding(root: View) : PaidScreenBinding(root) {
    /** Set by the fragment before the views are used; the click handlers read it back. */
    lateinit var viewModel: SubscriptionsFragmentVM
    /**
     * Null until the fragment assigns an adapter; readers must handle the unset case.
     */
    var adapter: SubscriptionsAdapter? = null

    val btnSkip: TextView = root.findViewById(R.id.btn_skip)
    val btnRestore: TextView = root.findViewById(R.id.btn_restore)
    val andText: TextView = root.findViewById(R.id.and_text)
    val subscriptionsAnchor: View = root.findViewById(R.id.subscriptions_anchor)
    /**
     * Finds buttons_layout in the whole root, then looks up its children only under it.
     */
    val buttonsLayout = ButtonsLayout(root.findViewById(R.id.buttons_layout))
    val salarySection = Section(root.findViewById(R.id.salary_group), root.findViewById(R.id.salary_anchor))
    val parentsSection = Section(root.findViewById(R.id.parents_group), root.findViewById(R.id.parents_anchor))
    val legalSection = LegalSection(root.findViewById(R.id.legal_section))

    class ButtonsLayout(val root: View) {
        val primaryButton: Button = root.findViewById(R.id.primary_button)
        val hintSecured: TextView = root.findViewById(R.id.hint_secured)
    }

    /** A text section and the anchor the plans are placed under while it shows. */
    class Section(group: View, anchor: View) {
        /**
         * Each Section keeps one group and one anchor: the salary-named and parents-named
         * properties return the same two views, so either pair reads them.
         */
        val salaryGroup: View = group
        val salaryAnchor: View = anchor
        val parentsGroup: View = group
        val parentsAnchor: View = anchor
    }

    class LegalSection(val root: View) {
        val recycler: RecyclerView = root.findViewById(R.id.recycler)
        val primaryButton: Button = root.findViewById(R.id.primary_button)
        val secondaryButton: Button = root.findViewById(R.id.secondary_button)
    }
}
