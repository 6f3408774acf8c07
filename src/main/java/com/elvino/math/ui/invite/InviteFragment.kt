/*
 * Builds the invite screen, where the user shares or copies their own referral code and types in a
 * code to redeem. The view model comes from the app's graph through the overridden factory, and
 * settings are filled in onAttach. The binding is wired to the view model, so layout expressions
 * follow its LiveData. Card taps go to InviteClickListener instances told apart by an index, while
 * share, copy and scroll are public methods on this fragment.
 */
package com.elvino.math.ui.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.elvino.math.BaseBindingFragment
import com.elvino.math.FragmentInviteBinding
import com.elvino.math.InviteClickListener
import com.elvino.math.InviteFocusListener
import com.elvino.math.InviteSuspendAction
import com.elvino.math.KtUtils
import com.elvino.math.R
import com.elvino.math.UserPreferences
import com.elvino.math.appGraph
import com.elvino.math.viewBinding
import javax.inject.Inject

class InviteFragment : BaseBindingFragment() {

    override val layoutId: Int = R.layout.fragment_invite

    val viewModel: InviteFragmentVM by viewModels()

    val binding: FragmentInviteBinding by viewBinding()

    /**
     * Filled by hand in onAttach rather than by an injector, so it is set before any view or
     * listener code reads it.
     */
    @Inject
    lateinit var settings: UserPreferences

    /**
     * Lazy because requireContext only works once the fragment is attached. The safe cast leaves
     * it null if the service is not a ClipboardManager, and copying then only shows the toast.
     */
    private val clipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    }

    val suspendAction = InviteSuspendAction(this, null)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        settings = appGraph().userPreferences.get()
    }

    /** View models come from the app's graph (ViewModelSwitchProvider). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Giving the binding the view lifecycle owner stops its LiveData bindings when the view is
        // destroyed, even though the fragment itself may live on.
        binding.also { it.viewModel = viewModel }.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun setupListeners() {
        binding.cvBtn.setOnClickListener(InviteClickListener(this, 0))
        binding.cvCopy.setOnClickListener(InviteClickListener(this, 1))
        // Returning true marks the long press as handled.
        binding.tvCode.setOnLongClickListener {
            copyReferralCode()
            true
        }
        binding.cvShare.setOnClickListener(InviteClickListener(this, 2))
        binding.codeInput.apply {
            // The redeem button is enabled once the code has its six characters.
            addTextChangedListener { text -> viewModel.isLoading.value = text?.length == 6 }
            setOnClickListener(InviteClickListener(this@InviteFragment, 3))
            setOnFocusChangeListener(InviteFocusListener(this@InviteFragment, 0))
        }
        binding.cvRedeem.setOnClickListener(InviteClickListener(this, 4))
        binding.icBack.setOnClickListener { findNavController().navigateUp() }
    }

    /** Sends the referral code through the share sheet. */
    fun shareReferralCode() {
        // Without a stored profile or referral string, nothing is shared.
        val code = settings.getProfile2()?.referralString ?: return
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_share_text, code))
        startActivity(Intent.createChooser(send, null))
    }

    /** Brings the code field into view above the keyboard. */
    fun scrollToCodeInput() {
        // Posting defers the scroll until queued layout work has run, so inputCard.bottom reflects
        // the current layout.
        binding.scrollContainer.post {
            binding.scrollContainer.smoothScrollTo(0, binding.inputCard.bottom)
        }
    }

    fun copyReferralCode() {
        clipboardManager?.setPrimaryClip(
            ClipData.newPlainText(
                "Referral Code", settings.getProfile2()?.referralString ?: ""
            )
        )
        Toast.makeText(requireContext(), getString(R.string.copy_success), Toast.LENGTH_LONG)
            .show()
    }
}
