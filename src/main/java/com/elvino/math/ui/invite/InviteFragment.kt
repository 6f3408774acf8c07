package com.elvino.math.ui.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.elvino.math.BaseBindingFragment
import com.elvino.math.FormTextWatcher
import com.elvino.math.FragmentInviteBinding
import com.elvino.math.InviteClickListener
import com.elvino.math.InviteFocusListener
import com.elvino.math.InviteSuspendAction
import com.elvino.math.LongClickHandler
import com.elvino.math.R
import com.elvino.math.UserPreferences
import com.elvino.math.viewBinding
import javax.inject.Inject

class InviteFragment : BaseBindingFragment() {

    override val layoutId: Int = R.layout.fragment_invite

    private val viewModel: InviteFragmentVM by viewModels()

    val binding: FragmentInviteBinding by viewBinding()

    @Inject
    lateinit var settings: UserPreferences

    /**
     * Needs an attached fragment, so it is only touched from click handlers. A null result from
     * the safe cast means no clip is set.
     */
    private val clipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    }

    val suspendAction = InviteSuspendAction(this, null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding to viewLifecycleOwner lets LiveData updates stop when the view is destroyed,
        // even though the fragment lives on.
        binding.also { it.viewModel = viewModel }.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun setupListeners() {
        // The integer picks which action the shared listener class runs for this view. Each view
        // here gets its own number.
        binding.cvBtn.setOnClickListener(InviteClickListener(this, 0))
        binding.cvCopy.setOnClickListener(InviteClickListener(this, 1))
        binding.tvCode.setOnLongClickListener(LongClickHandler(this, 0))
        binding.cvShare.setOnClickListener(InviteClickListener(this, 2))
        binding.codeInput.apply {
            addTextChangedListener(FormTextWatcher(this@InviteFragment, 0))
            setOnClickListener(InviteClickListener(this@InviteFragment, 3))
            setOnFocusChangeListener(InviteFocusListener(this@InviteFragment, 0))
        }
        binding.cvRedeem.setOnClickListener(InviteClickListener(this, 4))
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
