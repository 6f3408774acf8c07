/*
 * A ViewPager2 adapter with exactly two pages. It creates a new fragment whenever the pager asks
 * for one and gives it the "pickMode" argument NoPick.
 */
package com.elvino.math

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elvino.math.ui.camera.CameraFragment
import com.elvino.math.ui.draw.DrawFragment
import com.elvino.math.ui.ticket.model.NoPick

/** The auto-solver's pages: 0 draws the problem, 1 photographs it (both without a pick). */
class SolverPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * This count must match the positions that createFragment handles.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        // Any position other than 0 gives the camera page; with a count of 2, only position 1
        // reaches it.
        0 -> DrawFragment()
        else -> CameraFragment()
    }.apply { arguments = bundleOf("pickMode" to NoPick) }
}
