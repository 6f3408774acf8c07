/*
 * Shows the solution steps passed as navigation arguments, with a button that returns to the
 * previous screen. onCreateView copies the steps into the binding and forces a rebind. setupViews
 * only wires the button.
 */
package com.elvino.math.ui.autosolution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.elvino.math.BaseFragment
import com.elvino.math.MathScreenBinding
import com.elvino.math.R
import com.elvino.math.SolutionHolder
import com.elvino.math.dataBinding

class AutoSolutionDetailsFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_autosolution_details

    /**
     * Filled from the navigation arguments through navArgs.
     */
    private val viewModel: SolutionHolder by navArgs()

    private val binding: MathScreenBinding by dataBinding()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.run {
            // If steps is null, items is null. Otherwise toList copies the steps into a new list.
            items = viewModel.steps?.toList()
            lifecycleOwner = viewLifecycleOwner
            // Marks every binding expression dirty so the items are applied on the next rebind.
            invalidateAll()
        }
        return binding.root
    }

    override fun setupViews() {
        binding.run {
            button.setOnClickListener { popBackStack() }
        }
    }
}
