/*
 * Shows the subscription offers for a launch source passed in the navigation arguments, reusing
 * the regular subscriptions view model. initViewModel hands that source to the view model, and
 * setUpViews subscribes to its product list, loading flag, action dispatcher and result flow, each
 * collected only while the view is at least started. Buttons call back into the view model to
 * reload products, pay or handle the secure hint, and the back key is taken over so the view model
 * decides what closing means.
 */
package com.elvino.math.ui.subscription.ai_target

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.elvino.math.AISubscriptionsFragmentArgs
import com.elvino.math.BaseSubscriptionsFragment
import com.elvino.math.FragmentAiSubscriptionsBinding
import com.elvino.math.R
import com.elvino.math.SubscriptionsAdapter
import com.elvino.math.applyInsetPadding
import com.elvino.math.applySubscriptionEvent
import com.elvino.math.showSubscriptionState
import com.elvino.math.autoCleared
import com.elvino.math.setGradientBackground
import com.elvino.math.ui.subscription.regular.SubscriptionsFragmentVM
import com.elvino.math.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AISubscriptionsFragment : BaseSubscriptionsFragment() {

    override val layoutId: Int = R.layout.fragment_ai_subscriptions

    private val binding: FragmentAiSubscriptionsBinding by viewBinding()

    /**
     * Scoped to this fragment, so a configuration change keeps the same instance while a new view
     * collects its flows again.
     */
    private val viewModel by viewModels<SubscriptionsFragmentVM>()

    private val args by navArgs<AISubscriptionsFragmentArgs>()

    private val subscriptionsAdapter by autoCleared { SubscriptionsAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.run {
        // Qualified because inside binding.run the bare name would refer to the binding's own
        // viewModel property.
        viewModel = this@AISubscriptionsFragment.viewModel
        lifecycleOwner = viewLifecycleOwner
        root
    }

    override fun initViewModel() {
        viewModel.initialize(args.launchSource)
    }

    override fun setUpViews() {
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Each emission replaces the shown list; whether it is empty later decides what
                // the continue button does.
                subscriptionsAdapter.submitList(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.loadingDelegate.loading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { loading ->
                if (loading) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The view model's actions (the purchase sheet, the terms, close) and its result message.
        viewModel.dispatcher.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { applySubscriptionEvent(it, null) }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.resultFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { showSubscriptionState(it) }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.apply {
            // With a 96 px wide button on a density 2 screen the radius is 96 / 2 / 2 = 24 dp.
            btnClose.apply {
                // Corner radius in dp is half the button width, which gives a round background
                setGradientBackground(
                    ContextCompat.getColor(requireContext(), R.color.white),
                    width.toFloat() / Resources.getSystem().displayMetrics.density / 2.0f
                )
            }.setOnClickListener {
                // Goes through the dispatcher, so the callback registered below receives it and
                // the close button ends in the view model's onBackPressed just like the back key.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            securedLayout.secureHintBg.setOnClickListener {
                this@AISubscriptionsFragment.viewModel.onSecureHintClick()
            }

            subscriptionsList.recyclerView.adapter = subscriptionsAdapter
            subscriptionsList.retryButton.setOnClickListener {
                this@AISubscriptionsFragment.viewModel.loadProducts()
            }
            subscriptionsList.continueButton.setOnClickListener {
                // With no products shown there is nothing to buy, so the tap reloads them instead.
                if (subscriptionsAdapter.currentList.isEmpty()) {
                    this@AISubscriptionsFragment.viewModel.loadProducts()
                } else {
                    this@AISubscriptionsFragment.viewModel.payData()
                }
            }

            // Tied to the view lifecycle, so it is removed with the view; while enabled it runs
            // ahead of callbacks added earlier and replaces the default back handling.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Re-evaluates all binding expressions before the view model reacts.
                        binding.invalidateAll()
                        this@AISubscriptionsFragment.viewModel.onBackPressed()
                    }
                }
            )
        }
    }

    /**
     * The close button gets top system-bar padding and the secure hint bottom padding, each added
     * to the padding it already has.
     */
    override fun applyInsets() {
        binding.btnClose.applyInsetPadding(top = true, keepInitialPadding = true)
        binding.securedLayout.hintSecured.applyInsetPadding(bottom = true, keepInitialPadding = true)
    }
}
