/*
 * Lists the steps of one solution step template received as a navigation argument. The loading
 * switch is pulled from the application's component in onAttach, before any view exists, so it is
 * ready when setUpViews hides the loader. onCreateView binds the template to the layout, and
 * setUpViews tunes the vertical list and submits the template's steps to the adapter.
 */
package com.elvino.math.ui.solution_steps

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvino.math.BaseBindingFragment
import android.content.Context
import com.elvino.math.AppComponent
import com.elvino.math.Application
import com.elvino.math.TemplateStepBinding
import com.elvino.math.LoadingDelegate
import com.elvino.math.R
import com.elvino.math.SolutionStepsAdapter
import com.elvino.math.StepsFragmentArgs
import com.elvino.math.autoCleared
import com.elvino.math.viewBinding
import javax.inject.Inject

@SuppressLint("ClickableViewAccessibility")
class StepsFragment : BaseBindingFragment() {

    @Inject
    lateinit var loadingDelegate: LoadingDelegate

    override val layoutId: Int = R.layout.fragment_solution_steps

    private val binding: TemplateStepBinding by viewBinding()

    private val args by navArgs<StepsFragmentArgs>()

    private val stepsAdapter by autoCleared {
        SolutionStepsAdapter(requireActivity())
    }

    /**
     * Runs before onCreateView and setUpViews in the fragment lifecycle; reading the lateinit
     * field before this assignment would throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The graph's injection of this screen's one @Inject field: the app's loading switch.
        loadingDelegate = ((context.applicationContext as Application).generatedComponent() as AppComponent).loadingState.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.mathSolverStep = args.solutionStep
        binding.lifecycleOwner = viewLifecycleOwner
        // Forces every binding expression to be evaluated again, so the step shows without waiting
        // for a change notification.
        binding.invalidateAll()
        return binding.root
    }

    override fun setUpViews() {
        loadingDelegate.hideLoader(true)
        binding.apply {
            backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            // Up to 20 rows that scroll off screen stay cached and can come back without being
            // bound again; with the pool limit below, rows beyond those are created afresh.
            stepsList.setItemViewCacheSize(20)
            // Step items are never kept in the shared recycled view pool
            stepsList.recycledViewPool.setMaxRecycledViews(R.layout.steps_list_item, 0)
            stepsList.layoutManager = LinearLayoutManager(
                stepsList.context,
                LinearLayoutManager.VERTICAL,
                false
            ).apply {
                // Only used when this list is nested inside another scrolling RecyclerView: up to
                // 20 rows are prepared ahead when it comes into view.
                initialPrefetchItemCount = 20
            }
            stepsList.adapter = stepsAdapter
            // The template's steps, one row each.
            stepsAdapter.submitList(args.solutionStep?.steps.orEmpty())
        }
    }
}
