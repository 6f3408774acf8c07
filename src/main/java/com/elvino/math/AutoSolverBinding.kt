/*
 * Wraps an inflated fragment_auto_solver root as a data binding by looking up its four views with
 * findViewById when it is constructed. Every data-binding hook is a no-op or answers false, so the
 * binding holds no variables and never rebinds. Instances come only from bind.
 */
package com.elvino.math

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** The views of fragment_auto_solver: the Draw/Capture tabs, their pager, back and the app bar guide. */
class AutoSolverBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * If an id is missing from the layout, the non-null property type makes construction fail with
     * an exception.
     */
    val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)
    val icBack: AppCompatImageView = root.findViewById(R.id.ic_back)
    val appBarGuide: Guideline = root.findViewById(R.id.app_bar_guide)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun bind(view: View): AutoSolverBinding = AutoSolverBinding(view)
    }
}
