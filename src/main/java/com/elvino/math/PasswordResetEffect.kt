/*
 * Requests a password reset email for the fragment's address, navigating to the result screen on
 * success or logging the error and showing an error dialog on failure.
 */
package com.elvino.math

import com.elvino.math.ui.login.login_password.LoginPasswordFragment

suspend fun LoginPasswordFragment.sendPasswordReset() {
    val result = viewModel.sendPasswordResetEmail(emailAddress)
    result.onSuccess {
        navigate(OpenForgetPassResultAction(emailAddress))
    }
    result.onFailure { error ->
        val errorMessage = ErrorLogger.stringOrEmpty(error.message)
        LoginPasswordFragment.logLoginError(this, errorMessage)
        BaseFragment4.showErrorDialog(this, getString(R.string.error_title), ErrorLogger.describeThrowable(true, error))
    }
}
