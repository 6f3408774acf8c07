/*
 * Shows a two-tab pager screen whose pages come from SolverPagerAdapter, with tab titles resolved
 * from resource names and swiping turned off. onCreateView binds the layout to the view lifecycle
 * and asks the main activity to start inflating the drawing layout early. onDestroyView clears
 * that pending request. setupViews connects the adapter to the pager, attaches the tab mediator
 * and makes the back icon pop the back stack. applyInsets shifts the app bar guide, tabs and back
 * icon by the top window inset.
 */
package com.elvino.math.ui.auto_solver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elvino.math.AutoSolverBinding
import com.elvino.math.BaseFragment
import com.elvino.math.R
import com.elvino.math.SolverPagerAdapter
import com.elvino.math.applyTopInsets
import com.elvino.math.createResString
import com.elvino.math.dataBinding
import com.elvino.math.lazyBy
import com.elvino.math.mainActivity
import com.google.android.material.tabs.TabLayoutMediator

class AutoSolverFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_auto_solver

    private val binding: AutoSolverBinding by dataBinding()

    private val adapter: SolverPagerAdapter by lazyBy {
        SolverPagerAdapter(this)
    }

    private val tabMediator: TabLayoutMediator by lazyBy {
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "m_draw"
                1 -> "m_capture"
                else -> null
            }?.createResString()
        }
    }

    override fun setupViews() {
        binding.viewPager.run {
            adapter = this@AutoSolverFragment.adapter
            // With user input off, the pages change only through the tabs.
            isUserInputEnabled = false
        }
        // TabLayoutMediator needs the pager's adapter set before attach, so this must follow the
        // adapter assignment.
        tabMediator.attach()

        binding.icBack.setOnClickListener { popBackStack() }
    }


    override fun applyInsets(){
        binding.appBarGuide.applyTopInsets(true, false, true)
        binding.tabLayout.applyTopInsets(true, false, true)
        binding.icBack.applyTopInsets(true, false, true)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.lifecycleOwner = viewLifecycleOwner
        // Start inflating the drawing screen ahead of time
        mainActivity()!!.preInflateLayout(R.layout.fragment_draw)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the pending drawing screen inflation
        mainActivity()!!.pendingInflateRequests.put(R.layout.fragment_draw, null)
    }
}
