package com.elvino.math.ui.login.login_variants

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.elvino.math.BaseBindingFragment
import com.elvino.math.FacebookAuthManager
import com.elvino.math.FragmentLoginVariantsBinding
import com.elvino.math.GoogleAuthManager
import com.elvino.math.LoginFlowAnalyticsUseCase
import com.elvino.math.OAuthLoginManager
import com.elvino.math.R
import com.elvino.math.SocialLoginManager
import com.elvino.math.UserPreferences
import com.elvino.math.data.model.common.analylics.LoginEvent
import com.elvino.math.data.model.common.analylics.LoginScreenName
import com.elvino.math.ui.main_activity.MainActivityVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginVariantsFragment : BaseBindingFragment<FragmentLoginVariantsBinding>() {
    private val loginVariantsVM: LoginVariantsVM by viewModels()
    /**
     * Scoped to the hosting activity, so this instance is shared with the activity and other
     * fragments and outlives this fragment.
     */
    private val mainActivityVM: MainActivityVM by activityViewModels()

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

    override fun getLayoutResId() = R.layout.fragment_login_variants

    override fun setupClickListeners() {
        with(binding) {
            rlEmail.setOnClickListener {

            }

            flGoogle.setOnClickListener {

            }

            flMicrosoft.setOnClickListener {

            }

            flApple.setOnClickListener {

            }

            flFacebook.setOnClickListener {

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
