/*
 * Hosts the discount paywall screen. It passes the view model's result flow, together with a
 * subscriptions adapter, to adaptAITabsConfig, and routes button taps and back presses to the view
 * model. Non-null values from the dispatcher flow go to handleEvent. The launch source from the
 * navigation arguments reaches trackScreenLaunch in loadArgs. Both flows are collected in the view
 * lifecycle scope, so collection ends with the view.
 */
package com.elvino.math.ui.subscription.discount

import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.activity.addCallback
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.elvino.math.BaseSubscriptionBindingFragment
import com.elvino.math.R
import com.elvino.math.SubscriptionsDiscountArgs
import com.elvino.math.SubscriptionsDiscountBinding
import com.elvino.math.applyInsets
import com.elvino.math.autoCleared
import com.elvino.math.ui.subscription.regular.SubscriptionsAdapter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SubscriptionsDiscountFragment : BaseSubscriptionBindingFragment<SubscriptionsDiscountBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_subscriptions_discount

    private val viewModel: SubscriptionsDiscountFragmentVM by viewModels()

    private val args: SubscriptionsDiscountArgs by navArgs()

    /**
     * The adapter is built by the lambda handed to autoCleared, and each row tap is forwarded to
     * onSubscriptionTapped with the tapped value.
     */
    private val subscriptionsAdapter by autoCleared {
        SubscriptionsAdapter { viewModel.onSubscriptionTapped(it) }
    }

    override fun onSetupHintViews() {
        binding.btnClose.applyInsets(top = true, margin = true)
        binding.hintSection.hintSecured.applyInsets(bottom = true, margin = true)

    }


    override fun loadArgs() {
        viewModel.trackScreenLaunch(args.launchSource)
    }

    override fun setupViews() {
        // Clear the background of the view that hosts the root
        (binding.root.parent as? View)?.background = null
        // Tint the first layer of the background image
        val backgroundDrawable = binding.backgroundImage.drawable as LayerDrawable
        // The cast is unchecked, so the background image's drawable must be a LayerDrawable or
        // setupViews throws ClassCastException. toArgb turns the Compose Color into the Int that
        // setTint expects.
        backgroundDrawable.getDrawable(0).setTint(Color(0x404949EA).toArgb())
        binding.apply {
            btnClose.setOnClickListener {
                viewModel.onCloseSubscription()
            }
            subscriptionsList.apply {
                recycler.adapter = subscriptionsAdapter
                primaryButton.setOnClickListener {
                    viewModel.onCtaSubscription()
                }
                secondaryButton.setOnClickListener {
                    // Inside apply, this refers to the binding, so the qualified
                    // this@SubscriptionsDiscountFragment is needed to pass the fragment to
                    // openTerms.
                    viewModel.repository.openTerms(this@SubscriptionsDiscountFragment)
                }
            }
            hintSection.hintAction.setOnClickListener {
                viewModel.onCtaSubscription()
            }
        }
        // flowWithLifecycle collects only while the fragment's view is at least STARTED, so updates stop
        // in the background and resume when it returns.
        viewModel.resultFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { adaptAITabsConfig(it, subscriptionsAdapter) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // filterNotNull drops null values before they reach handleEvent, so handleEvent never
        // receives null.
        viewModel.dispatcher
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach { handleEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // While registered, it takes over the system back press and leaves the outcome to
        // onBackPressed instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
    }
}
