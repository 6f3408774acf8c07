/*
 * Submits the password typed in the login fragment in one of three ways and shows an error dialog
 * on failure. An auto-created profile is attached to the email with registerWithEmailAndPassword.
 * Signup mode registers and opens the email confirmation screen, and otherwise the user logs in.
 * Each success logs its LoginEvent type, and attach and login also set the main view model's
 * permission state to false.
 */
package com.elvino.math

import com.elvino.math.data.model.common.analylics.LoginEvent
import com.elvino.math.data.model.common.analylics.LoginSource
import com.elvino.math.data.model.common.analylics.LoginType
import com.elvino.math.ui.login.login_password.LoginPasswordFragment
import com.elvino.math.ui.main_activity.MainActivityVM

class LoginPasswordSubmitter(
    private val fragment: LoginPasswordFragment
) {
    suspend fun submit() {
        // This is null when the field's text is null and is passed unchanged to whichever call
        // runs.
        val password = fragment.binding.etPassword.text?.toString()
        val settings = fragment.settings
        val user = settings.getProfile2()
        val viewModel = fragment.viewModel
        val emailAddress = fragment.emailAddress

        // This is checked first, so an auto-created profile attaches even in signup mode.
        val error = if (user != null && user.isAutoCreated) {
            val result = viewModel.registerWithEmailAndPassword(emailAddress, password)
            if (result.isSuccess) {
                fragment.logEvent(LoginEvent.Success(LoginSource.Email, LoginType.Attach))
                fragment.mainActivityViewModel.permissionState.setValue(false)
                null
            } else {
                // The failure's exception becomes the error reported below.
                result.exceptionOrNull()
            }
        } else if (fragment.signupMode) {
            val result2 = viewModel.registerWithPassword(emailAddress, password)
            if (result2.isSuccess) {
                fragment.logEvent(LoginEvent.Success(LoginSource.Email, LoginType.SignUp))
                fragment.navigate(EmailConfirmationScreen(emailAddress))
                null
            } else {
                result2.exceptionOrNull()
            }
        } else {
            val result3 = viewModel.loginWithEmailAndPassword(emailAddress, password)
            if (result3.isSuccess) {
                fragment.logEvent(LoginEvent.Success(LoginSource.Email, LoginType.Auth))
                fragment.mainActivityViewModel.permissionState.setValue(false)
                null
            } else {
                result3.exceptionOrNull()
            }
        }
        if (error != null) {
            // Success paths skip both the log and the dialog.
            LoginPasswordFragment.logLoginError(fragment, ErrorLogger.stringOrEmpty(error.message))
            val title = fragment.getString(R.string.error_title)
            BaseFragment4.showErrorDialog(fragment, title, ErrorLogger.describeThrowable(true, error))
        }
    }
}
