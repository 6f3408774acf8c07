/*
 * Collects the password on the login screen, in either log-in or sign-up mode. readArguments fills
 * signupMode and emailAddress from the fragment's arguments, and onCreateView pushes signupMode
 * into the layout binding. setupListeners connects the Next button, the forgot-password button and
 * the password field's editor action. Each of these logs an analytics event tagged with the
 * EnterPassword screen, then hands the work to helpers that take this fragment.
 */
package com.elvino.math.ui.login.login_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elvino.math.BaseVmFragment2
import com.elvino.math.LoginPasswordSubmitter
import com.elvino.math.sendPasswordReset
import com.elvino.math.EditorActionHandler
import com.elvino.math.EditorActionListener
import com.elvino.math.FormTextWatcher
import com.elvino.math.FragmentLoginPasswordBinding
import com.elvino.math.FragmentLoginPasswordBindingImpl
import com.elvino.math.LoginFlowAnalyticsUseCaseImpl
import com.elvino.math.LoginPasswordFragmentArgs
import com.elvino.math.MarkerInterface
import com.elvino.math.R
import com.elvino.math.UserPreferences
import com.elvino.math.applyImeInsets
import com.elvino.math.applySystemBarInsets
import com.elvino.math.data.model.common.analylics.LoginEvent
import com.elvino.math.data.model.common.analylics.LoginScreenName
import com.elvino.math.dataBinding
import com.elvino.math.showKeyboard
import com.elvino.math.ui.main_activity.MainActivityVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginPasswordFragment :
    BaseVmFragment2<LoginPasswordFragmentVM>() {

    @Inject
    lateinit var settings: UserPreferences

    @Inject
    lateinit var loginFlowAnalyticsUseCase: MarkerInterface
    override fun getLayoutRes(): Int = R.layout.fragment_login_password
    val viewModel: LoginPasswordFragmentVM by viewModels()


    val mainActivityViewModel: MainActivityVM by activityViewModels()

    val binding: FragmentLoginPasswordBinding by dataBinding()
    var signupMode: Boolean = false
    var emailAddress: String = ""

    /**
     * The root view is padded for the system bars, while only the Next button responds to IME
     * insets, so the keyboard affects that button alone.
     */
    override fun setupWindowInsets() {
        binding.root.applySystemBarInsets(true, true)
        binding.btnNext.applyImeInsets()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set the signupMode binding variable and schedule a rebind
        val bindingImpl = binding as FragmentLoginPasswordBindingImpl
        // signupMode is false here unless readArguments has already assigned it, so the layout
        // reflects whatever value is set at this point.
        bindingImpl.mSignupMode = signupMode
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 8L
        }
        bindingImpl.notifyPropertyChanged(33)
        bindingImpl.requestRebind()
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root

    }

    override fun readArguments() {
        val bundle = requireArguments()
        // The class loader is set on the bundle before any value is read from it.
        bundle.classLoader = LoginPasswordFragmentArgs::class.java.classLoader
        // When the signupMode key is missing, sign-up mode defaults to false.
        val argSignupMode =
            if (bundle.containsKey("signupMode")) bundle.getBoolean("signupMode") else false
        // When the emailAddress key is missing, the address becomes "". When the key is present
        // but holds null, an IllegalArgumentException is thrown.
        val argEmailAddress = if (bundle.containsKey("emailAddress")) {
            bundle.getString("emailAddress")
                ?: throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
        } else {
            ""
        }
        LoginPasswordFragmentArgs(argSignupMode, argEmailAddress).let {
            emailAddress = it.emailAddress
            signupMode = it.signupMode
        }
    }

    override fun setupListeners() {
        binding.apply {
            etPassword.requestFocus()
            etPassword.showKeyboard()
            btnNext.setOnClickListener {
                // The coroutine runs in the view lifecycle scope, so it is cancelled when the view
                // is destroyed. The attempt event is logged before submitting, so it is recorded
                // even if the submission fails.
                viewLifecycleOwner.lifecycleScope.launch {
                    when (this@LoginPasswordFragment.signupMode) {
                        true -> logEvent(LoginEvent.RegistrationAttempt("onboarding"))
                        else -> logEvent(LoginEvent.LoginAttempt())
                    }
                    // The submitter picks attach, sign-up or log-in and shows the outcome.
                    LoginPasswordSubmitter(this@LoginPasswordFragment).submit()
                }
            }

            btnForgotPassword.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    this@LoginPasswordFragment.sendPasswordReset()
                }
            }
            etPassword.addTextChangedListener(FormTextWatcher(this, 2))

            etPassword.setOnEditorActionListener(
                EditorActionListener(EditorActionHandler(this@LoginPasswordFragment), 1)
            )

        }
    }



    /**
     * Every event gets the EnterPassword screen name. The cast requires the injected object to be
     * a LoginFlowAnalyticsUseCaseImpl; any other implementation throws ClassCastException.
     */
    fun logEvent(event: LoginEvent) {
        (loginFlowAnalyticsUseCase as LoginFlowAnalyticsUseCaseImpl).log(
            event, LoginScreenName.EnterPassword
        )
    }

    override fun onResume() {
        super.onResume()

    }

    companion object {
        @JvmStatic
        fun logLoginError(fragment: LoginPasswordFragment, errorMessage: String) {
            fragment.logEvent(
                LoginEvent.Error(
                    errorMessage
                )
            )
        }
    }

}
