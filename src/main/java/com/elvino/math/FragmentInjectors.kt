/*
 * Fills the @Inject fields of the login screens and the profile screen by hand. inject reads the
 * application's component from the fragment's context and branches on the fragment's runtime type.
 * Each branch takes instances from the component's providers and casts them to the field types.
 */
package com.elvino.math

import androidx.fragment.app.Fragment
import com.elvino.math.ui.login.login_email.LoginEmailFragment
import com.elvino.math.ui.login.login_password.LoginPasswordFragment
import com.elvino.math.ui.login.login_variants.LoginVariantsFragment
import com.elvino.math.ui.profile.ProfileFragment

/**
 * Member injection of the screens whose base is [BaseFragment4]: each screen's @Inject fields get
 * the graph's instances (the providers that ViewModelSwitchProvider and HiltBaseFragment2 use for
 * the same types). A screen not listed here has nothing to inject.
 */
object FragmentInjectors {

    /**
     * Calls requireContext, which throws when the fragment is not attached, so this must run from
     * onAttach or later.
     */
    @JvmStatic
    fun inject(fragment: Fragment) {
        val component = (fragment.requireContext().applicationContext as Application).generatedComponent() as AppComponent
        when (fragment) {
            is LoginVariantsFragment -> {
                fragment.loginFlowAnalyticsUseCase = component.loginFlowAnalyticsUseCase.get() as LoginFlowAnalyticsUseCase
                fragment.userPreferences = component.userPreferences.get() as UserPreferences
                val authRepository = component.authRepository.get() as AuthRepository
                // Both login managers are built anew on every injection around the same repository
                // instance; they are not taken from the graph.
                fragment.socialLoginManager = SocialLoginManager(authRepository)
                fragment.oAuthLoginManager = OAuthLoginManager(authRepository)
            }
            is LoginEmailFragment -> {
                fragment.authApi = component.authApiProvider.get() as AuthApi
                fragment.settingsRepository = component.userPreferences.get() as UserPreferences
                fragment.loginFlowAnalyticsUseCase = component.loginFlowAnalyticsUseCase.get() as LoginFlowAnalyticsUseCase
            }
            is LoginPasswordFragment -> {
                fragment.settings = component.userPreferences.get() as UserPreferences
                fragment.loginFlowAnalyticsUseCase = component.loginFlowAnalyticsUseCase.get() as MarkerInterface
            }
            is ProfileFragment -> {
                // ProfileFragment gets a new, empty helper that is built here and not taken from
                // the graph.
                fragment.fragmentHelper = FragmentHelper()
            }
        }
    }
}
