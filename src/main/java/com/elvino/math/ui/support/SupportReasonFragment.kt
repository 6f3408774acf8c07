/*
 * Runs a bottom-sheet dialog where the user picks a support reason and confirms an e-mail before
 * sending. initViews binds the view model, mirrors its canSubmit flag onto the send button,
 * prefills the e-mail from preferences and wires every button. Both the prefill and the e-mail
 * field's text write canSubmit, so the button follows whichever changed last. Reason taps go
 * through onReasonSelected, which stores the chosen label and highlights the tapped item.
 */
package com.elvino.math.ui.support

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.elvino.math.BaseDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.elvino.math.FragmentSupportReasonBinding
import com.elvino.math.KtUtils
import com.elvino.math.R
import com.elvino.math.SupportReasonClickListener
import com.elvino.math.UserPreferences
import com.elvino.math.appGraph
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SupportReasonFragment : BaseDialogFragment<SupportReasonFragmentVM, FragmentSupportReasonBinding>() {

    override val layoutId: Int = R.layout.fragment_support_reason
    /**
     * Built through defaultViewModelProviderFactory below, so the app graph's factory wraps the
     * default one.
     */
    val viewModel: SupportReasonFragmentVM by viewModels()

    @Inject
    lateinit var settings : UserPreferences

    /**
     * Holds the localized label of the tapped reason, not its view id.
     */
    var selectedIssue : String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        settings = appGraph().userPreferences.get()
    }

    /** View models come from the app's graph (ViewModelSwitchProvider). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun getTheme(): Int {
        return R.style.Theme_BottomSheetDialog
    }

    override fun initViews() {
        with(binding){
            vm = viewModel
            executePendingBindings()
            // Collects in the fragment's lifecycleScope. Because canSubmit is a StateFlow, it
            // emits its current value first, so the button starts unselected and then follows each
            // change, including the prefill below.
            lifecycleScope.launch {
                (viewModel.canSubmit as kotlinx.coroutines.flow.Flow<Boolean>)
                    .flowOn(Dispatchers.IO)
                    .collectLatest { canSubmit ->
                        sendButton.isSelected =  canSubmit
                    }
            }

            val emailFromSettings: String? = settings.email

            val email = when {
                emailFromSettings != null -> emailFromSettings
                else -> {
                    // Placeholder addresses containing "@uuid" are not offered to the user
                    val profileEmail = settings.getProfile()?.email?.takeIf { !it.contains("@uuid") }
                    if (profileEmail != null) profileEmail
                    else settings.getProfile()
                        ?.attachedSocials
                        ?.firstOrNull { !it.value.isNullOrBlank() }
                        ?.value
                }
            }

            // canSubmit is set by hand because the text listener is attached only later, so this
            // setText does not reach it. With no e-mail found, the flag stays false.
            if (email != null) {
                emailField.setText(email, TextView.BufferType.NORMAL)
                viewModel.canSubmit.value = true
            }

            // Navigation does not check canSubmit. selectedIssue stays null until a reason is
            // tapped and is passed to the chat as is.
            // Send checks the e-mail, keeps it and opens the support request (Zendesk) with the
            // chosen reason in its subject (the chat destination the rewrite named is not in the
            // tree).
            sendButton.setOnClickListener(SupportReasonClickListener(this@SupportReasonFragment, 7))
            backButton.setOnClickListener {
                findNavController().navigateUp()
            }
            // From here on every edit recomputes the flag. Blank or null text gives false, so
            // clearing the prefilled e-mail turns the button off again.
            emailField.addTextChangedListener { text ->
                viewModel.canSubmit.value = text?.isNotBlank() == true
            }
            // All five reason items share one handler, which tells them apart by view id.
            expertSolutionIssue.setOnClickListener {
                onReasonSelected(it)
            }
            cancelSubscriptionIssue.setOnClickListener {
                onReasonSelected(it)
            }
            techIssue.setOnClickListener {
                onReasonSelected(it)
            }
            generalIssue.setOnClickListener {
                onReasonSelected(it)
            }
            otherIssue.setOnClickListener {
                onReasonSelected(it)
            }
            closeButton.setOnClickListener(SupportReasonClickListener(this@SupportReasonFragment, 0))
        }
    }

    /**
     * Maps the view id to its reason label, keeping the previous label for an id not listed. It
     * then gives the selected background to the item whose id matches and the plain one to the
     * rest. Example: tapping techIssue sets the technical label and highlights only techIssue. A
     * view with any other id keeps selectedIssue but clears every highlight.
     */
    fun onReasonSelected(view: View) {
        with(binding) {
            selectedIssue = when (view.id){
                R.id.expert_solution_issue -> getString(R.string.issues_with_expert_solution)
                R.id.cancel_subscription_issue -> getString(R.string.issue_cancel_subscription)
                R.id.tech_issue -> getString(R.string.issue_technical)
                R.id.general_issue -> getString(R.string.issue_general_questions)
                R.id.other_issue -> getString(R.string.issue_other_questions)
                else -> selectedIssue
            }
            val viewId = view.id
            listOf(
                expertSolutionIssue,
                cancelSubscriptionIssue,
                techIssue,
                generalIssue,
                otherIssue
            ).forEach { v ->
                v.setBackgroundResource(
                    if (v.id == viewId)
                        R.drawable.support_reason_item_bg_selected
                    else
                        R.drawable.support_reason_item_bg
                )
            }
        }
    }
}
