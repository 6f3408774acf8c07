package com.elvino.math

import com.elvino.math.ui.login.login_password.LoginPasswordFragment

suspend fun LoginPasswordFragment.sendPasswordReset() {
    // The email is read once per use. On success, the result screen receives the same address.
    val result = viewModel.sendPasswordReset(emailAddress)
    result.onSuccess {
        navigate(OpenForgetPassResultAction(emailAddress = emailAddress))
    }
    result.onFailure { error ->
        val errorMessage = error.message.orDefault()
        logLoginError(description = errorMessage)
        errorDialog(title = getString(R.string.error_title), message = error.describeThrowable(true))
    }
}
