/*
 * Runs the e-mail entry step of login. On start the input gets focus and the keyboard opens. Each
 * edit clears the error and updates LoginEmailFragmentVM.emailExists from Android's e-mail
 * pattern, and Next or the keyboard action submits. The view model is bound into the layout, so
 * the layout can read its LiveData. Next clicks are also logged through the injected analytics use
 * case.
 */
package com.elvino.math.ui.login.login_email

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elvino.math.AuthApi
import com.elvino.math.BaseViewModelFragment
import com.elvino.math.EditorActionListener
import com.elvino.math.EmailEditorHandler
import com.elvino.math.LoginEmailSubmitLambda
import com.elvino.math.LoginFlowAnalyticsUseCase
import com.elvino.math.LoginFlowAnalyticsUseCaseImpl
import com.elvino.math.R
import com.elvino.math.UserPreferences
import com.elvino.math.applyBottomInsetMargin
import com.elvino.math.data.model.common.analylics.LoginClickType
import com.elvino.math.data.model.common.analylics.LoginEvent
import com.elvino.math.data.model.common.analylics.LoginScreenName
import com.elvino.math.dataBinding
import com.elvino.math.databinding.FragmentLoginEmailBinding
import com.elvino.math.showKeyboard
import com.elvino.math.windowInsetsListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginEmailFragment : BaseViewModelFragment<LoginEmailFragmentVM>() {

    override val layoutId: Int = R.layout.fragment_login_email
    val viewModel: LoginEmailFragmentVM by viewModels()
    val binding: FragmentLoginEmailBinding by dataBinding()

    /**
     * Field-injected by Hilt, so these are only usable once the fragment is attached.
     */
    @Inject
    lateinit var authApi: AuthApi

    @Inject
    lateinit var settingsRepository: UserPreferences

    @Inject
    lateinit var loginFlowAnalyticsUseCase: LoginFlowAnalyticsUseCase


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while the
        // view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun applyWindowInsets() {
        binding.root.windowInsetsListener(true, true)

        binding.btnNext.applyBottomInsetMargin()
    }

    override fun bindListeners() {
        binding.apply {

            emailInput.run {
                requestFocus()
                showKeyboard()
                // FormTextWatcher kind 1 (that file joins with InviteFragment and SupportReasonFragment,
                // its other kinds): a change hides the error and tells whether the text is an e-mail.
                doAfterTextChanged { text ->
                    viewModel.isErrorShown.value = false
                    if (text != null) viewModel.emailExists.value = Patterns.EMAIL_ADDRESS.matcher(text.toString()).matches()
                }
            }

            // SwitchClickListener case 5: the Next click is logged, then the e-mail is submitted.
            btnNext.setOnClickListener {
                (loginFlowAnalyticsUseCase as LoginFlowAnalyticsUseCaseImpl)
                    .log(LoginEvent.ClickEvent(LoginClickType.Next), LoginScreenName.EnterEmail)
                // The submit runs in the fragment's lifecycleScope and is cancelled if the
                // fragment is destroyed first. The scope itself is passed to the submit lambda.
                lifecycleScope.launch { LoginEmailSubmitLambda(this@LoginEmailFragment)(this) }
            }

            emailInput.setOnEditorActionListener(
                EditorActionListener(EmailEditorHandler(binding, this@LoginEmailFragment), 0)
            )
        }
    }

}
