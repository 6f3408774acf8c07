package com.elvino.math.account

import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.account.AccountKit.account
import com.elvino.math.account.AccountKit.admin
import com.elvino.math.account.AccountKit.click
import com.elvino.math.account.AccountKit.confirmDialog
import com.elvino.math.account.AccountKit.openEmailStep
import com.elvino.math.account.AccountKit.profile
import com.elvino.math.account.AccountKit.sheet
import com.elvino.math.account.AccountKit.step
import com.elvino.math.account.AccountKit.submitEmail
import com.elvino.math.account.AccountKit.submitPassword
import com.elvino.math.account.AccountKit.view
import com.elvino.math.account.AccountKit.waitFor
import com.elvino.math.ui.login.email_confirmation.EmailConfirmationFragment
import com.elvino.math.ui.login.login_password.LoginPasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From Profile a new user signs up, confirms the e-mail, logs out, logs
 * in again with the password and deletes the account, and the server shows each step.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJourneyTest {

    @Test
    fun signUpConfirmLogOutLogInAndDeleteFromProfile() {
        val email = "journey-${System.nanoTime()}@example.com"
        val activity = AccountKit.startOnProfile()

        // Sign up: an unknown e-mail leads to the password step in sign-up mode, then user/register
        // and the confirmation step.
        openEmailStep(activity)
        submitEmail(activity, email)
        assertTrue(waitFor { (step(activity) as? LoginPasswordFragment)?.signupMode == true })
        submitPassword(activity, "secret123")
        assertTrue(waitFor { step(activity) is EmailConfirmationFragment })
        assertEquals(false, account(email)!!.get("email_verified").asBoolean)
        assertEquals(1, account(email)!!.get("confirmation_mails_sent").asInt)
        assertTrue(TestApp.settings().isEmailAwaitsConfirmation())

        // Confirm: the link in the mail (the admin call) verifies the e-mail; the app's background
        // check notices it and the confirmation step closes.
        admin("user", "email" to email, "email_verified" to true)
        assertTrue(waitFor(30) { !TestApp.settings().isEmailAwaitsConfirmation() && step(activity) !is EmailConfirmationFragment })
        sheet(activity)!!.dismiss()
        AccountKit.idle()

        // Log out (the view of ProfileClickListener index 4) after the confirmation dialog.
        click(view(profile(activity), R.id.link_help_support))
        confirmDialog()
        assertTrue(waitFor { TestApp.settings().getProfile() == null })
        assertEquals(0, account(email)!!.get("sessions").asInt)

        // Log in again with the password: user/auth, the profile, and the sheet closes.
        openEmailStep(activity)
        submitEmail(activity, email)
        assertTrue(waitFor { (step(activity) as? LoginPasswordFragment)?.signupMode == false })
        submitPassword(activity, "secret123")
        assertTrue(waitFor { sheet(activity) == null })
        assertEquals(account(email)!!.getAsJsonObject("user").get("uuid").asString, TestApp.settings().getProfile()?.uuid)
        assertEquals(1, account(email)!!.get("sessions").asInt)

        // Delete the account (index 7) after its confirmation: the server no longer knows it.
        click(view(profile(activity), R.id.link_delete_account))
        confirmDialog()
        assertTrue(waitFor { TestApp.settings().getProfile() == null })
        assertNull(account(email))
    }
}
