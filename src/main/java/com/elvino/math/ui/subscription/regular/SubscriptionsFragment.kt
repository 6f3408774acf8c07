/*
 * Hosts the regular paywall screen through data binding. onCreateView hands the view model, the
 * adapter and the view lifecycle owner to the binding. setupViews then picks the parents or the
 * salary layout from the injected user preferences and builds the highlighted title. It routes
 * skip, restore, purchase and terms taps to the view model, and collects the dispatcher and result
 * flows while the view is at least STARTED. The launch source from the navigation arguments goes
 * to trackScreenLaunch in loadArgs.
 */
package com.elvino.math.ui.subscription.regular

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.elvino.math.HiltFragment3
import com.elvino.math.R
import com.elvino.math.SubscriptionsAdapterHolder
import com.elvino.math.SubscriptionsFragmentArgs
import com.elvino.math.UserPreferences
import com.elvino.math.applyInsets
import com.elvino.math.autoCleared
import com.elvino.math.dataBinding
import com.elvino.math.databinding.FragmentSubscriptionsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SubscriptionsFragment : HiltFragment3() {

    @Inject
    lateinit var settings: UserPreferences

    override val layoutId: Int = R.layout.fragment_subscriptions

    private val viewModel: SubscriptionsFragmentVM by viewModels()

    private val binding: FragmentSubscriptionsBinding by dataBinding()

    private val args: SubscriptionsFragmentArgs by navArgs()

    /**
     * The adapter is built by the lambda given to autoCleared, and row taps go to
     * onSubscriptionTapped.
     */
    private val subscriptionsAdapter by autoCleared {
        SubscriptionsAdapter { viewModel.onSubscriptionTapped(it) }
    }

    private val adapterHolder = SubscriptionsAdapterHolder(this) { subscriptionsAdapter }

    override fun onSetupHintViews() {
        binding.apply {
            btnSkip.applyInsets(top = true, margin = true)
            btnRestore.applyInsets(top = true, margin = true)
            buttonsLayout.hintSecured.applyInsets(bottom = true, margin = true)
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner lets the layout's binding expressions observe lifecycle-aware
        // data from the view model. The same adapter instance is given to the binding here and
        // later to the legal section's recycler.
        binding.also { it.viewModel = viewModel }.also { it.adapter = subscriptionsAdapter }
            .also { it.lifecycleOwner = viewLifecycleOwner }
        return binding.root
    }

    override fun loadArgs() {
        viewModel.trackScreenLaunch(args.launchSource)
    }

    override fun setupViews() {
        binding.apply {
            // Each branch shows one section, hides the other and points subscriptionsAnchor's top
            // at the visible section's anchor, so the plans sit directly below whatever is shown.
            // The branch also yields the title and the accent phrases to colour: one phrase for
            // parents and two otherwise.
            val (mainText, accents) = if (settings.isParentUser) {
                salarySection.salaryGroup.isGone = true
                parentsSection.parentsGroup.isVisible = true
                subscriptionsAnchor.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToBottom = parentsSection.parentsAnchor.id
                }
                getString(R.string.subscription_title_parents) to listOf(getString(R.string.subscription_title_parents_accent))
            } else {
                salarySection.salaryGroup.isVisible = true
                parentsSection.parentsGroup.isGone = true
                subscriptionsAnchor.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToBottom = salarySection.salaryAnchor.id
                }
                getString(R.string.subscription_title) to listOf(
                    getString(R.string.subscription_title_accent_1),
                    getString(R.string.subscription_title_accent_2)
                )
            }
            // Highlight each accent phrase of the title in the primary color
            andText.text = buildSpannedString {
                append(mainText)
                // Each accent must occur in mainText, because indexOf returns -1 otherwise and
                // setSpan rejects a negative range. Only the first occurrence is coloured. For
                // example, with the title "Learn math fast" and the accent "math", indexOf gives 6
                // and the span covers 6 to 10.
                accents.forEach {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.primary)),
                        mainText.indexOf(it),
                        mainText.indexOf(it) + it.length,
                        0
                    )
                }
            }
            btnSkip.setOnClickListener {
                viewModel.onCloseSubscription()
            }
            btnRestore.setOnClickListener {
                viewModel.onRestorePurchases()
            }
            // This button and the legal section's primary button both start the purchase through
            // onCtaSubscription.
            buttonsLayout.primaryButton.setOnClickListener {
                viewModel.onCtaSubscription()
            }
            legalSection.apply {
                recycler.adapter = subscriptionsAdapter
                primaryButton.setOnClickListener {
                    viewModel.onCtaSubscription()
                }
                secondaryButton.setOnClickListener {
                    // The qualified this is needed because inside apply, this refers to the legal
                    // section binding rather than the fragment.
                    viewModel.repository.openTerms(this@SubscriptionsFragment)
                }
            }
        }
        viewModel.dispatcher.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { adaptAITabsConfig(it, subscriptionsAdapter) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.resultFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { adaptAITabsStateFull(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // This callback is tied to the view lifecycle, so it overrides the default back behaviour
        // only while the view exists and leaves the outcome to onBackPressed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
    }
}
