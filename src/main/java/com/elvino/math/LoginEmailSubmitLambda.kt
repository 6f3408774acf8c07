/*
 * Handles the email step of login. With a stored profile it navigates straight to the password
 * action. Otherwise it checks the email through the view model, navigates on success, and on
 * failure logs an analytics error and posts the error state and message.
 */
package com.elvino.math

import com.elvino.math.data.model.common.analylics.LoginEvent
import com.elvino.math.data.model.common.analylics.LoginScreenName
import com.elvino.math.ui.login.login_email.LoginEmailFragment
import kotlinx.coroutines.CoroutineScope

class LoginEmailSubmitLambda(
    private val ownerFragment: LoginEmailFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val fragment = ownerFragment
        // Null when the field has no text, and both navigation paths then throw
        // IllegalArgumentException.
        var text: String? = fragment.binding.emailInput.text?.toString()
        
        val profile = fragment.settingsRepository.getProfile2()
        if (profile != null) {
            val email = text ?: throw IllegalArgumentException("Required value was null.")
            fragment.navigate(GoToPasswordAction(false, email))
        } else {
            val result = fragment.viewModel.checkEmail(text)
            if (result.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was just checked.
                val hasPassword = result.getOrThrow()
                val email = text ?: throw IllegalArgumentException("Required value was null.")
                // The flag passed is the inverse of checkEmail's result, so true there yields
                // false.
                fragment.navigate(GoToPasswordAction(!hasPassword, email))
            }
            val err = result.exceptionOrNull()
            if (err != null) {
                val errorMessage = CommonUtils2.stringOrEmpty(err.message)
                (fragment.loginFlowAnalyticsUseCase as LoginFlowAnalyticsUseCaseImpl).log(
                    LoginEvent.Error(errorMessage), LoginScreenName.EnterPassword
                )
                fragment.viewModel.isErrorShown.postValue(true)
                fragment.viewModel.errorMessage.postValue(
                    CommonUtils2.describeThrowable(true, err)
                )
            }
        }
    }
}
