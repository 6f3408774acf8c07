/*
 * Runs a social login action and, when it yields a code, exchanges that code through the
 * fragment's view model, either with a service or with a provider. Failures at either stage are
 * logged as error events. Full success logs a success event and sets the activity's permission
 * state to false.
 */
package com.elvino.math

import com.elvino.math.data.model.common.analylics.LoginEvent
import com.elvino.math.data.model.common.analylics.LoginSource
import com.elvino.math.data.model.common.analylics.LoginType
import com.elvino.math.data.model.main.auth.OAuthProvider
import com.elvino.math.data.model.main.auth.SocialServiceName
import com.elvino.math.ui.login.login_variants.LoginVariantsFragment

class LoginVariantsAuthenticator(private val loginAction: suspend () -> Result<String>, private val fragment: LoginVariantsFragment, private val serviceName: SocialServiceName, private val provider: OAuthProvider, private val loginSource: LoginSource) {
    suspend fun authenticate() {
        loginAction().onFailure {
            fragment.logLoginEvent(LoginEvent.Error(CommonUtils2.stringOrEmpty(it.message)))
        }.onSuccess { code ->
            val isTeacher = fragment.userPreferences.getProfile()?.isAutoCreated ?: false
            // An auto-created profile gives Attach with authenticateWithService; otherwise Auth
            // with authenticateWithProvider.
            val loginType = if (isTeacher) LoginType.Attach else LoginType.Auth
            val result = if (isTeacher) {
                fragment.loginVariantsVM.authenticateWithService(code, serviceName)
            } else {
                fragment.loginVariantsVM.authenticateWithProvider(code, provider)
            }

            result.onSuccess {
                fragment.logLoginEvent(LoginEvent.Success(loginSource, loginType))
                fragment.mainActivityVM.permissionState.value = false
            }.onFailure {
                fragment.logLoginEvent(LoginEvent.Error(CommonUtils2.stringOrEmpty(it.message)))
            }
        }
    }
}
