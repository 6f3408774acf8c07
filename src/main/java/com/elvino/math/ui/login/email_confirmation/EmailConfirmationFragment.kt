/*
 * Shows the screen for an account whose e-mail is not yet confirmed, backed by
 * EmailConfirmationFragmentVM. bindListeners watches the view model's awaiting-confirmation flag
 * and leaves the screen once that flag turns false. It also lets the user resend the confirmation
 * mail for the stored profile's uuid, and moves on to the e-mail login screen.
 */
package com.elvino.math.ui.login.email_confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.elvino.math.EmailConfirmationRequest
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.elvino.math.BaseViewModelFragment
import com.elvino.math.EmailConfirmationFragmentArgs
import com.elvino.math.R
import com.elvino.math.dataBinding
import com.elvino.math.EmailConfirmationFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class EmailConfirmationFragment :
    BaseViewModelFragment<EmailConfirmationFragmentVM>() {

    override val layoutId: Int = R.layout.email_confirmation_fragment
    val binding: EmailConfirmationFragmentBinding by dataBinding()
    val viewModel: EmailConfirmationFragmentVM by viewModels()
    private val args: EmailConfirmationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.lifecycleOwner = viewLifecycleOwner

        binding.apply {
            args
        }

        return binding.root
    }


    override fun bindListeners() {
        // Collected only while the view lifecycle is at least STARTED. Only an explicit false pops
        // the screen, so a null value leaves it open.
        viewModel.isEmailAwaitingConfirmation
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { awaitsConfirmation ->
                if (awaitsConfirmation == false) {
                    findNavController().popBackStack()
                }
            }
            .launchIn(lifecycleScope)

        // SwitchClickListener case 4: sends the confirmation e-mail again for the stored account.
        binding.btnResend.setOnClickListener {
            // Without a stored profile or uuid the click does nothing.
            val uuid = viewModel.settingsRepository.getProfile()?.uuid
            if (uuid != null) {
                // Runs in the view model's scope, so the request is not cancelled when this view
                // is destroyed.
                viewModel.viewModelScope.launch { EmailConfirmationRequest(viewModel, uuid).run() }
            }
        }

        binding.btnNext.setOnClickListener {
            with(findNavController()) {
                // Popping first removes this screen, so Back from the login e-mail screen does not
                // return here.
                popBackStack()
                navigate(R.id.loginEmailFragment)
            }
        }

    }

}
