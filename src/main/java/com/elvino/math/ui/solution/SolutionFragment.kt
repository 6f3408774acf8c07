/*
 * Shows a solver result passed as a navigation argument; the same result object feeds both the
 * data-bound layout and a list adapter built around it. onCreateView hands the result, the adapter
 * and the view lifecycle owner to the binding, and setUpViews then gives the list its layout
 * manager and bottom spacing and wires the back caret.
 */
package com.elvino.math.ui.solution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvino.math.BaseFragment4
import com.elvino.math.FragmentSolutionBinding
import com.elvino.math.LastItemBottomSpacingDecoration
import com.elvino.math.R
import com.elvino.math.SolutionFragmentArgs
import com.elvino.math.SolutionFragmentHolder
import com.elvino.math.SolutionsListAdapter
import com.elvino.math.autoCleared
import com.elvino.math.dpToPx
import com.elvino.math.viewBinding

/**
 * Fragment to view the solution to a math problem
 */
class SolutionFragment : BaseFragment4() {

    override val layoutId: Int = R.layout.fragment_solution

    /**
     * Built lazily on first read, which happens when onCreateView assigns it to the binding, so
     * the navigation arguments must already resolve by then.
     */
    private val adapter by autoCleared {
        SolutionsListAdapter(args.result, SolutionFragmentHolder(this))
    }

    private val binding: FragmentSolutionBinding by viewBinding()

    private val args by navArgs<SolutionFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.mathSolverResult = args.result
        binding.adapter = adapter
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun setUpViews() {
        binding.apply {
            caretView.setOnClickListener {
                // Goes through the activity's back dispatcher, so any registered back callbacks
                // run just as for the system back key.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.addItemDecoration(LastItemBottomSpacingDecoration(dpToPx(20, recyclerView.context)))
        }
    }
}
