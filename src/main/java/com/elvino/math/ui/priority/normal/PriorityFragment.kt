/*
 * Shows the regular priority paywall, wired like the discounted one but with a simpler exit. The
 * close button finishes the activity at once, with no dialog, no skip event and no closing count,
 * and the system back press keeps its default behavior. The layout is bound to PriorityFragmentVM,
 * and the plan list follows its products flow while the view is at least STARTED. Both subscribe
 * buttons buy the selected plan, and later values of resultFlow finish the activity.
 */
package com.elvino.math.ui.priority.normal

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.elvino.math.FragmentPriorityBinding
import com.elvino.math.HiltFragmentBase2
import com.elvino.math.PriorityNavArgs
import com.elvino.math.R
import com.elvino.math.SubscriptionsAdapter
import com.elvino.math.applySystemBarInsets
import com.elvino.math.dataBinding
import com.elvino.math.viewScoped
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PriorityFragment : HiltFragmentBase2() {

    override val layoutResId: Int = R.layout.fragment_priority

    val viewModel: PriorityFragmentVM by viewModels()
    private val binding: FragmentPriorityBinding by dataBinding()
    private val args: PriorityNavArgs by navArgs()
    private val subscriptionAdapter: SubscriptionsAdapter by viewScoped { SubscriptionsAdapter(viewModel) }

    override fun passArgsToViewModel() {
        viewModel.init(args.skipOnboarding)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets the view lifecycle owner so lifecycle-aware layout expressions refresh,
        // and executePendingBindings pushes the view model values in before the root is returned.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.executePendingBindings()
        return binding.root
    }

    override fun setupUi(): Unit = with(binding) {

        // Tint layer 0 of the icon's layered drawable
        (icon.drawable as LayerDrawable).getDrawable(0)
            .setTint(Color(0x404949EA).toArgb())

        btnClose.setOnClickListener { showCloseDialog() }

        footer.subscribeButton.setOnClickListener {
            // selectedProduct comes from the state snapshot at click time and is null until the
            // plan list first emits.
            viewModel.buySubscription(requireActivity(), viewModel.state.value.selectedProduct)
        }

        subscriptionsList.recyclerView.adapter = subscriptionAdapter
        subscriptionsList.firstButton.setOnClickListener { viewModel.buySubscription(requireActivity(), viewModel.state.value.selectedProduct) }
        // The secondary button finishes the activity directly, like the close button.
        subscriptionsList.secondButton.setOnClickListener { requireActivity().finish() }

        // Empty lists are dropped, so the adapter's current list stays on screen.
        viewModel.products.flowWithLifecycle(viewLifecycleOwner.lifecycle).filter { it.isNotEmpty() }.onEach {
            subscriptionAdapter.submitList(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Because drop(1) is upstream of flowWithLifecycle, each return to STARTED restarts
        // collection and skips the first value again. Only later values finish the activity.
        viewModel.resultFlow.drop(1).flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            requireActivity().finish()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }


    override fun applyWindowInsets() {
        binding.footer.hintSecured.applySystemBarInsets(bottom = true, asMargin = true)
        // The rocket animation and the close button get a top margin for the status bar, and the
        // secure hint gets a bottom margin for the navigation bar.
        binding.rocketAnimation.applySystemBarInsets(top = true, asMargin = true)
        binding.btnClose.applySystemBarInsets(top = true, asMargin = true)
    }

    private fun showCloseDialog() {
        requireActivity().finish()
    }

}
