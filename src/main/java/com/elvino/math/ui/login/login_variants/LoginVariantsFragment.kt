package com.elvino.math.ui.login.login_variants

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elvino.math.BindingFragment
import com.elvino.math.FacebookLoginCoroutine
import com.elvino.math.LoginVariantsAuthenticator
import com.elvino.math.signInWithGoogle
import com.elvino.math.FacebookAuthManager
import com.elvino.math.FragmentLoginVariantsBinding
import com.elvino.math.GoogleAuthManager
import com.elvino.math.LoginFlowAnalyticsUseCase
import com.elvino.math.OAuthLoginManager
import com.elvino.math.R
import com.elvino.math.SocialLoginManager
import com.elvino.math.UserPreferences
import com.elvino.math.data.model.common.analylics.LoginClickType
import com.elvino.math.data.model.common.analylics.LoginEvent
import com.elvino.math.data.model.common.analylics.LoginSource
import com.elvino.math.data.model.main.auth.OAuthProvider
import com.elvino.math.data.model.main.auth.SocialServiceName
import com.elvino.math.data.model.common.analylics.LoginScreenName
import com.elvino.math.ui.main_activity.MainActivityVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginVariantsFragment : BindingFragment<FragmentLoginVariantsBinding>() {
    val loginVariantsVM: LoginVariantsVM by viewModels()
    /**
     * Scoped to the hosting activity, so this instance is shared with the activity and other
     * fragments and outlives this fragment.
     */
    val mainActivityVM: MainActivityVM by activityViewModels()

    @Inject
    lateinit var loginFlowAnalyticsUseCase: LoginFlowAnalyticsUseCase

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var socialLoginManager: SocialLoginManager

    @Inject
    lateinit var oAuthLoginManager: OAuthLoginManager

    /** Google and Facebook sign-in; built with the fragment so their result hooks register in time. */
    val googleAuthManager = GoogleAuthManager(this)
    val facebookAuthManager = FacebookAuthManager(this)

    override val layoutId = R.layout.fragment_login_variants

    override fun setupListeners() {
        with(binding) {
            rlEmail.setOnClickListener {
                logLoginEvent(LoginEvent.ClickEvent(LoginClickType.Email))
                findNavController().navigate(R.id.loginEmailFragment)
            }

            flGoogle.setOnClickListener {
                logLoginEvent(LoginEvent.ClickEvent(LoginClickType.Google))
                viewLifecycleOwner.lifecycleScope.launch {
                    LoginVariantsAuthenticator(
                        { signInWithGoogle() }, this@LoginVariantsFragment,
                        SocialServiceName.google, OAuthProvider.google, LoginSource.Google
                    ).authenticate()
                }
            }

            flMicrosoft.setOnClickListener {

            }

            flApple.setOnClickListener {

            }

            flFacebook.setOnClickListener {
                logLoginEvent(LoginEvent.ClickEvent(LoginClickType.Facebook))
                viewLifecycleOwner.lifecycleScope.launch {
                    LoginVariantsAuthenticator(
                        { FacebookLoginCoroutine(this@LoginVariantsFragment)() }, this@LoginVariantsFragment,
                        SocialServiceName.facebook, OAuthProvider.facebook, LoginSource.Facebook
                    ).authenticate()
                }
            }
        }
    }

    /**
     * Every login event from this screen is tagged with LoginScreenName.Options.
     */
    fun logLoginEvent(event: LoginEvent) {
        loginFlowAnalyticsUseCase.log(event, LoginScreenName.Options)
    }
}
