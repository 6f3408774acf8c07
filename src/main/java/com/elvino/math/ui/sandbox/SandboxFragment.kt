/*
 * Shows the sandbox preference list with a row of action buttons and mirrors the state held by
 * `SandboxVM`. `setupPreferences` fills the list preferences from `sandBoxManager`'s items and
 * attaches listeners that accept every change. `onViewCreated` wires each button to a suspend call
 * on the view model, launched in the view's lifecycle scope, and any failed `Result` is shown as a
 * toast. It also observes the view model's LiveData and writes values into preference values,
 * summaries and button enabled states. Preferences are looked up by key each time they are used,
 * so every update is skipped while the screen or a key is absent.
 */
package com.elvino.math.ui.sandbox

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.elvino.math.BasePreferenceFragment
import com.elvino.math.ErrorLogger
import com.elvino.math.R
import com.elvino.math.ViewAwareDelegate
import com.elvino.math.databinding.FragmentSandboxBinding
import com.elvino.math.data.model.main.auth.SubscriptionSource
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.CommonUtils2
import kotlinx.coroutines.launch

class SandboxFragment :
    BasePreferenceFragment<SandboxVM>() {
    /**
     * Created lazily on first access and kept for this fragment's lifetime, so it outlives view
     * re-creation.
     */
    val viewModel: SandboxVM by viewModels()

    override val layoutResId: Int
        get() = R.xml.sandbox_prefs

    /** The view around the preference list: the sandbox's buttons. */
    override val contentLayoutId: Int = R.layout.fragment_sandbox

    /**
     * Binds the view that is already inflated instead of inflating a new one, so it can be read
     * only while a view exists; `requireView()` throws otherwise.
     */
    val binding: FragmentSandboxBinding by ViewAwareDelegate(
        { FragmentSandboxBinding.bind(requireView()) },
        {}
    )

    /**
     * Returning true from a change listener lets the preference framework accept the new value,
     * while false would discard it.
     */
    private val onSubscriptionChanged = Preference.OnPreferenceChangeListener { _, _ ->
        true  // store the new value
    }

    private val onStageUrlChanged = Preference.OnPreferenceChangeListener { _, _ ->
        true  // store the new value
    }

    private val onCoinsChanged = Preference.OnPreferenceChangeListener { _, _ ->
        true  // store the new value
    }

    private val onApiChanged = Preference.OnPreferenceChangeListener { _, _ ->
        true  // store the new value
    }

    private val onRealBalanceChanged = Preference.OnPreferenceChangeListener { _, _ ->
        true  // store the new value
    }

    /**
     * These getters search the screen on every read and return null before the screen is built or
     * when the key is not in the XML.
     */
    val expireTimePreference: Preference?
        get() = preferenceScreen?.findPreference(getString(R.string.key_expire_time))

    val priorityPreference: ListPreference?
        get() = preferenceScreen?.findPreference(getString(R.string.key_priority_subscription))

    val subscriptionPreference: ListPreference?
        get() = preferenceScreen?.findPreference(getString(R.string.key_subscription))

    override fun setupPreferences() {
        // Each block runs only if its key is present, and missing preferences are skipped
        // silently.
        preferenceScreen?.findPreference<SwitchPreferenceCompat>(getString(R.string.key_dev_api))
            ?.let { apiUsePref ->
                apiUsePref.isChecked = viewModel.settings.useDevApi
                apiUsePref.onPreferenceChangeListener = onApiChanged
            }
        preferenceScreen?.findPreference<SwitchPreferenceCompat>(getString(R.string.key_is_ai_target))
            ?.let { aiTargetPref ->
                aiTargetPref.isChecked = CommonUtils2.booleanOrDefault(viewModel.settings.aiTarget, false)
                aiTargetPref.onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { _, _ ->
                        true  // store the new value
                    }
            }
        subscriptionPreference?.let { subsPref ->
            val items = viewModel.sandBoxManager.subscriptions
            // `entries` and `entryValues` come from the same list in the same order, so the label
            // at index i maps to that item's `productId`. That `productId` is the value
            // `updateCurrentUI` later writes back.
            subsPref.entries = items.map { it.description }.toTypedArray()
            subsPref.entryValues = items.map { it.productId }.toTypedArray()
            subsPref.onPreferenceChangeListener = onSubscriptionChanged
        }
        preferenceScreen?.findPreference<ListPreference>(getString(R.string.key_add_coins))
            ?.let { coinsPref ->
                val items = viewModel.sandBoxManager.coinPackages
                coinsPref.entries =
                    items.map { "${it.coins.count} ${resources.getQuantityString(R.plurals.coins, it.coins.count)} - ${it.price}" }
                        .toTypedArray()
                coinsPref.entryValues = items.map { it.productId }.toTypedArray()
                coinsPref.onPreferenceChangeListener = onCoinsChanged
            }
        preferenceScreen?.findPreference<EditTextPreference>(getString(R.string.key_real_balance))
            ?.let { realBalancePref ->
                realBalancePref.onPreferenceChangeListener = onRealBalanceChanged
            }

        priorityPreference?.let { priorityPref ->
            val items = viewModel.sandBoxManager.priorityItems
            // The stored value is `productId`, matching what `updatePriorityUI` assigns from
            // `priorityItemLive`.
            priorityPref.entries = items.map { it.name }.toTypedArray()
            priorityPref.entryValues = items.map { it.productId }.toTypedArray()
            priorityPref.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, _ ->
                    true  // store the new value
                }
        }
        expireTimePreference?.let { expireTimePref ->
            expireTimePref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                true
            }
        }
        preferenceScreen?.findPreference<EditTextPreference>(getString(R.string.key_stage_url))
            ?.let { stageUrlPref ->
                stageUrlPref.onPreferenceChangeListener = onStageUrlChanged
            }

        preferenceScreen?.findPreference<Preference>(getString(R.string.key_clear_stage_url))
            ?.let { clearStageUrlPref ->
                clearStageUrlPref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    true
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // `super` runs first so the base class has the preference list and content view in place
        // before the binding is read.
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            removeButton.setOnClickListener {
                // The current item is read when the button is clicked, and nothing is launched if
                // it is null.
                viewModel.currentItemLive.value?.let { currentItem ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.removeSubscription(currentItem).toastFailure()
                    }
                }
            }
            resetButton.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.resetSubscriptions().toastFailure()
                }
            }
            applyButton.setOnClickListener {
                // `updateAddUI` already disables this button when nothing is selected, and this
                // null check guards the same case.
                viewModel.selectedItemLive.value?.let { selectedItem ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.purchaseSubscription(selectedItem).toastFailure()
                    }
                }
            }
            closeButton.setOnClickListener {
                // Closing goes through the back-press dispatcher, so any registered back callbacks
                // still run.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            exitButton.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    // This coroutine ends the whole process about a second after the tap.
                    viewModel.exitAfterDelay()
                }
            }
        }
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        // LiveData delivers its current value on start, so the preferences also receive their
        // initial state here.
        viewModel.priorityItemLive.observe(
            viewLifecycleOwner,
            Observer(this@SandboxFragment::updatePriorityUI)
        )
        viewModel.currentItemLive.observe(
            viewLifecycleOwner,
            Observer(this@SandboxFragment::updateCurrentUI)
        )
        viewModel.pendingItemLive.observe(
            viewLifecycleOwner,
            Observer(this@SandboxFragment::updatePendingUI)
        )
        viewModel.selectedItemLive.observe(
            viewLifecycleOwner,
            Observer(this@SandboxFragment::updateAddUI)
        )
        viewModel.balanceLive.observe(
            viewLifecycleOwner,
            Observer(this@SandboxFragment::updateBalanceUI)
        )
        viewModel.sourceLive.observe(
            viewLifecycleOwner,
            Observer(this@SandboxFragment::updateSourceUI)
        )
        viewModel.devFlagLive.observe(
            viewLifecycleOwner,
            Observer(this@SandboxFragment::updateCurrentStageUrl)
        )
    }

    private fun updatePriorityUI(item: SubscriptionItem) {
        priorityPreference?.value = item.productId
    }

    private fun updateCurrentUI(item: SubscriptionItem) {
        subscriptionPreference?.value = item.productId
        // The expiry is shown as the raw millisecond number, and a null expiry clears the summary.
        expireTimePreference?.summary = item.expireTimeMillis?.toString()
    }

    private fun updatePendingUI(item: SubscriptionItem?) {
        // Reset is enabled only while no item is pending.
        binding.resetButton.isEnabled = item == null
    }

    private fun updateAddUI(item: SubscriptionItem?) {
        // Apply is enabled only while an item is selected.
        binding.applyButton.isEnabled = item != null
    }

    private fun updateBalanceUI(balance: Int?) {
        // A null balance clears the summary.
        preferenceScreen?.findPreference<EditTextPreference>(getString(R.string.key_real_balance))
            ?.summary = balance?.toString()
    }

    private fun updateSourceUI(source: SubscriptionSource) {
        subscriptionPreference?.summary = source.toString()
    }

    private fun updateCurrentStageUrl(url: String?) {
        preferenceScreen?.findPreference<EditTextPreference>(getString(R.string.key_stage_url))
            ?.summary = url
    }

    /** A failed sandbox request is told in a long toast, as the sandbox's coroutines do. */
    private fun <T> Result<T>.toastFailure(): Result<T> = onFailure {
        // `isAdded` is checked because `requireContext()` throws once the fragment is detached.
        // `onFailure` returns the same `Result`, so callers can keep chaining.
        if (isAdded) Toast.makeText(requireContext(), ErrorLogger.describeThrowable(true, it), Toast.LENGTH_LONG).show()
    }
}
