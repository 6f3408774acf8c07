/*
 * Shows the discounted priority paywall and binds its layout to PriorityDiscountFragmentVM. The
 * plan list is filled from the view model's products flow, and both subscribe buttons start a
 * purchase of the plan selected in the view model's state. Leaving goes through one confirmation
 * dialog, which the close button and the system back press both open; it logs a skip event and, on
 * confirm, counts the closing before finishing the activity. Later values of resultFlow also
 * finish the activity. Both flow collections follow the view lifecycle, pausing below STARTED and
 * ending with the view.
 */
package com.elvino.math.ui.priority.discount

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.elvino.math.BaseDiscountFragment
import com.elvino.math.FragmentPriorityDiscountBinding
import com.elvino.math.GradientSpan
import com.elvino.math.PriorityDiscountNavArgs
import com.elvino.math.R
import com.elvino.math.SubscriptionsAdapter
import com.elvino.math.applySystemBarInsets
import com.elvino.math.dataBinding
import com.elvino.math.viewScoped
import com.elvino.math.data.model.common.analylics.billing.SbsEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PriorityDiscountFragment : BaseDiscountFragment() {

    override val layoutResId: Int = R.layout.fragment_priority_discount
    private val viewModel: PriorityDiscountFragmentVM by viewModels()
    private val binding: FragmentPriorityDiscountBinding by dataBinding()
    private val args: PriorityDiscountNavArgs by navArgs()
    private val subscriptionAdapter: SubscriptionsAdapter by viewScoped { SubscriptionsAdapter(viewModel) }

    override fun passArgsToViewModel() {
        viewModel.init(args.skipOnboarding)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets lifecycle-aware layout expressions refresh.
        // executePendingBindings applies the view model values now, before the root is returned,
        // rather than on the next frame.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.executePendingBindings()
        return binding.root
    }

    override fun setupUi(): Unit = with(binding) {

        // Both headings show the base string with its accent substring painted by a gradient;
        // buildAccentedText places the span.
        titleText.text = buildAccentedText(R.string.priority_title_variant, R.string.priority_title_variant_accent)
        subtitleText.text = buildAccentedText(R.string.priority_skip_the_queue, R.string.priority_skip_the_queue_accent)

        // Tint layer 0 of the icon's layered drawable
        (icon.drawable as LayerDrawable).getDrawable(0)
            .setTint(ComposeColor(0x404949EA).toArgb())

        btnClose.setOnClickListener { showCloseDialog() }

        // The callback is registered with the view lifecycle owner, so it is removed when the view
        // is destroyed. While it is enabled, back press opens the close dialog instead of doing
        // the default navigation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showCloseDialog()
                }
            }
        )

        footer.subscribeButton.setOnClickListener {
            // The selected plan is read from the state snapshot at click time, and it is null
            // until selectableItems first emits.
            viewModel.buySubscription(requireActivity(), viewModel.state.value.selectedProduct)
        }

        subscriptionsList.recyclerView.adapter = subscriptionAdapter
        subscriptionsList.firstButton.setOnClickListener { viewModel.buySubscription(requireActivity(), viewModel.state.value.selectedProduct) }
        // The secondary button finishes the activity directly, without the dialog, the skip event
        // or the closing count.
        subscriptionsList.secondButton.setOnClickListener { requireActivity().finish() }

        // Empty lists are filtered out, so the adapter keeps its previous list instead of going
        // blank.
        viewModel.products.flowWithLifecycle(viewLifecycleOwner.lifecycle).filter { it.isNotEmpty() }.onEach {
            subscriptionAdapter.submitList(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // drop(1) sits upstream of flowWithLifecycle, which re-collects its upstream each time the
        // view reaches STARTED. The first value is therefore skipped again on every restart, and
        // only later values finish the activity.
        viewModel.resultFlow.drop(1).flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            requireActivity().finish()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun applyWindowInsets() {
        binding.footer.hintSecured.applySystemBarInsets(bottom = true, asMargin = true)
        binding.btnClose.applySystemBarInsets(top = true, asMargin = true)
    }

    private fun showCloseDialog() {
        // The skip is logged each time the dialog opens, even if the user then cancels. Only the
        // positive button bumps the closing count and finishes the activity; the negative button
        // just dismisses the dialog.
        viewModel.trackSbsEvent(SbsEvent.SkipClicked)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.priority_discount_close_dialog_title))
            .setMessage(getString(R.string.priority_discount_close_dialog_message))
            .setPositiveButton(getString(R.string.priority_discount_close_dialog_positive)) { _, _ ->
                viewModel.saveSubsLaunchCount()
                requireActivity().finish()
            }
            .setNegativeButton(getString(R.string.priority_discount_close_dialog_negative)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    // ── Span helpers ──────────────────────────────────────────────────────────

    private fun buildAccentedText(@StringRes baseRes: Int, @StringRes accentRes: Int): SpannedString {
        val base   = getString(baseRes)
        val accent = getString(accentRes)
        // Only the first occurrence of accent gets the span, and accent must occur in base, since
        // indexOf gives -1 otherwise. For base "Skip the queue now" and accent "queue", start is 9
        // and end is 14.
        val start  = base.indexOf(accent)
        val end    = start + accent.length
        return SpannedString(SpannableStringBuilder().apply {
            append(base)
            // The gradient runs between the two parsed colors over [start, end) with flags 0, and
            // the builder is then copied into an immutable SpannedString.
            setSpan(GradientSpan(Color.parseColor("#FFDE00"), Color.parseColor("#FF8442")), start, end, 0)
        })
    }

}
