/*
 * Asks the view model's auth API to resend the confirmation email to the stored address.
 */
package com.elvino.math

import com.elvino.math.ui.login.email_confirmation.EmailConfirmationFragmentVM

class EmailConfirmationRequest(
    private val viewModel: EmailConfirmationFragmentVM,
    private val email: String
) {
    suspend fun run() {
        viewModel.authApi.resendEmail(email)
    }
}
