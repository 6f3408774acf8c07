package com.elvino.math

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController

/**
 * What a paywall's view model asks of its screen (BaseSubscriptionViewModel.dispatcher): show the
 * listed plans, run an action that needs the activity (the Play purchase sheet, restore), or close.
 */
sealed interface SubscriptionScreenEvent {
    data class Items(val items: List<SubscriptionListItemDTO>) : SubscriptionScreenEvent

    class Launch(val run: (FragmentActivity) -> Unit) : SubscriptionScreenEvent

    data object Close : SubscriptionScreenEvent
}

/** The paywalls' terms link (BaseSubscriptionViewModel.repository): the policy screen on its terms. */
object SubscriptionTerms {
    fun openTerms(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.policyFragment, bundleOf("showTerms" to true))
    }
}

/** Applies a paywall event to the screen: plans go to [adapter], actions run with the activity. */
fun Fragment.applySubscriptionEvent(event: SubscriptionScreenEvent?, adapter: SubscriptionsAdapter?) {
    when (event) {
        is SubscriptionScreenEvent.Items -> adapter?.submitList(event.items)
        is SubscriptionScreenEvent.Launch -> event.run(requireActivity())
        SubscriptionScreenEvent.Close -> findNavController().navigateUp()
        null -> Unit
    }
}

/**
 * Shows a paywall's result: an error as a message, a completed purchase or restore by closing the
 * paywall; idle states show nothing.
 */
fun Fragment.showSubscriptionState(state: SubscriptionState) {
    when (state) {
        is SubscriptionViewState.ErrorResult ->
            Toast.makeText(requireContext(), state.message?.let { textOf(it) } ?: getString(R.string.error_title), Toast.LENGTH_LONG).show()
        is SubscriptionViewState.Success -> findNavController().navigateUp()
        is SubscriptionViewState.IdleState -> Unit
    }
}

fun Fragment.textOf(text: TextData): String = when (text) {
    is TextData.TextRes -> getString(text.res)
    is TextData.TextResWithArgs -> getString(text.res, *text.args.toTypedArray())
    is TextData.TextString -> text.text
}
