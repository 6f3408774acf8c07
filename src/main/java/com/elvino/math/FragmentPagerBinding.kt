/*
 * Looks up the boarding pager, its page indicator, the next label and the root layout once from
 * the root view. The layout binds nothing, so each ViewDataBinding hook is empty: invalidation
 * does nothing, nothing is ever pending, and both setVariable and onFieldChange report that they
 * handled nothing.
 */
package com.elvino.math

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView

/** The binding of `fragment_pager` (a pager with its page indicator and a next button); it binds no variables. */
class FragmentPagerBinding(root: View) : ViewDataBinding(null, root, 0) {
    val clRoot: ConstraintLayout = root.findViewById(R.id.cl_root)
    val boardingPager: ViewPager2 = root.findViewById(R.id.boarding_pager)
    val tvNext: AppCompatTextView = root.findViewById(R.id.tv_next)
    val pageIndicator: PageIndicatorView = root.findViewById(R.id.page_indicator)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}
}
