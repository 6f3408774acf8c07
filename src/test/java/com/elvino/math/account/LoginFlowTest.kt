/*
 * Drives the login bottom sheet under Robolectric from the Profile screen. The tests click views,
 * send key events and activity results, then check which step fragment the sheet shows, its
 * screenName, the stored profile and the server's JSON record for an address. Each test starts a
 * fresh activity with AccountKit.startOnProfile and opens the sheet from a Profile view. It waits
 * for each step before acting on it, because step and sheet report what is showing at that moment.
 * Server state is set up with registerElsewhere or storeDeviceAccount and read back with
 * account(email). Addresses and tokens carry System.nanoTime, so each run uses new values.
 */
package com.elvino.math.account

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.account.AccountKit.account
import com.elvino.math.account.AccountKit.click
import com.elvino.math.account.AccountKit.openEmailStep
import com.elvino.math.account.AccountKit.profile
import com.elvino.math.account.AccountKit.registerElsewhere
import com.elvino.math.account.AccountKit.sheet
import com.elvino.math.account.AccountKit.step
import com.elvino.math.account.AccountKit.submitEmail
import com.elvino.math.account.AccountKit.submitPassword
import com.elvino.math.account.AccountKit.view
import com.elvino.math.account.AccountKit.waitFor
import com.elvino.math.data.model.common.analylics.LoginOpenedFrom
import com.elvino.math.data.model.common.analylics.LoginScreenName
import com.elvino.math.ui.login.email_confirmation.EmailConfirmationFragment
import com.elvino.math.ui.login.forget_pass_result.ForgetPassFragment
import com.elvino.math.ui.login.login_email.LoginEmailFragment
import com.elvino.math.ui.login.login_password.LoginPasswordFragment
import com.elvino.math.ui.login.login_variants.LoginVariantsFragment
import com.facebook.login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The steps of the login sheet, each reached from Profile as a user would. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    /** The sheet opens from Profile on its first step, follows the steps and goes back with the back key. */
    @Test
    fun loginSheetOpensFromProfileAndFollowsItsSteps() {
        // The assertions below show that the view with id change_language_link opens the login
        // sheet on Profile.
        val activity = AccountKit.startOnProfile()
        click(view(profile(activity), R.id.change_language_link))
        // The waitFor result is asserted, so the test fails if the condition never comes true.
        // AccountKit.state(activity) is passed as the failure message.
        assertTrue(AccountKit.state(activity), waitFor { step(activity) is LoginVariantsFragment })
        // The sheet is kept from here on, so the later screenName checks read the same sheet
        // object through every step.
        val sheet = sheet(activity)!!
        assertEquals(LoginScreenName.Options, sheet.screenName)
        // The sheet's navigation arguments are parsed with LoginMainArgs. Their trigger must
        // record Profile as the place the login was opened from.
        assertEquals(LoginOpenedFrom.Profile, com.elvino.math.LoginMainArgs.fromBundle(sheet.requireArguments()).trigger)

        // rl_email is the e-mail option on the variants step. After it, screenName follows to
        // EnterEmail.
        click(view(step(activity)!!, R.id.rl_email))
        assertTrue(AccountKit.state(activity), waitFor { step(activity) is LoginEmailFragment })
        assertEquals(LoginScreenName.EnterEmail, sheet.screenName)

        // A back press is sent to the sheet's dialog as a down event and then an up event, the
        // pair Android treats as one key press. The expected result is one step back to the
        // variants, not a dismissed dialog, and the last assertion checks the dialog is still
        // showing.
        val dialog = sheet.requireDialog()
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(AccountKit.state(activity), waitFor { step(activity) is LoginVariantsFragment })
        assertEquals(LoginScreenName.Options, sheet.screenName)
        assertTrue(sheet.requireDialog().isShowing)
    }

    /** While a sign-up waits for its confirmation, the sheet opens on the confirmation step. */
    @Test
    fun loginSheetOpensOnThePendingConfirmation() {
        val activity = AccountKit.startOnProfile()
        // The flag is set after the activity starts but before the sheet opens, so it is in place
        // when the sheet picks its first step.
        TestApp.settings().setEmailAwaitsConfirmation(true)
        click(view(profile(activity), R.id.change_language_link))
        assertTrue(AccountKit.state(activity), waitFor { step(activity) is EmailConfirmationFragment })
        assertEquals(LoginScreenName.EmailConfirmation, sheet(activity)!!.screenName)
    }

    /** Facebook answers the test account's token: user/oauth, the profile is stored and the sheet closes. */
    @Test
    fun facebookSignInLogsInAndClosesTheSheet() {
        // The token is unique to this run. LoginManager.setTestAccountToken makes the Facebook
        // login answer with it.
        val token = "fb-${System.nanoTime()}"
        LoginManager.setTestAccountToken(token)
        // The finally block clears the token even when an assertion fails, so later tests get no
        // Facebook answer.
        try {
            val activity = AccountKit.startOnProfile()
            click(view(profile(activity), R.id.change_language_link))
            assertTrue(AccountKit.state(activity), waitFor { step(activity) is LoginVariantsFragment })
            click(view(step(activity)!!, R.id.fl_facebook))
            // Success shows as the sheet closing. sheet(activity) is null once no sheet is shown.
            assertTrue(AccountKit.state(activity), waitFor { sheet(activity) == null })
            // getProfile is non-null only if the login stored a profile, and its address must
            // carry the suffix checked next.
            val email = TestApp.settings().getProfile()!!.email
            assertTrue(email.endsWith("@facebook.social"))
            // The server record for that address lists its attached socials, and the first one's
            // key must be facebook.
            assertEquals("facebook", account(email)!!.getAsJsonObject("user").getAsJsonArray("attached_socials")[0].asJsonObject.get("key").asString)
        } finally {
            LoginManager.setTestAccountToken(null)
        }
    }

    /** With a device account stored, Facebook's token is attached to it (user/social, SocialLoginRequest). */
    @Test
    fun facebookSignInIsAttachedToTheDeviceAccount() {
        LoginManager.setTestAccountToken("fb-${System.nanoTime()}")
        try {
            val activity = AccountKit.startOnProfile()
            // The device account is stored after the activity starts and before the sheet opens.
            // Its uuid and email are kept to compare against later.
            val deviceUser = AccountKit.storeDeviceAccount()
            click(view(profile(activity), R.id.change_language_link))
            assertTrue(AccountKit.state(activity), waitFor { step(activity) is LoginVariantsFragment })
            click(view(step(activity)!!, R.id.fl_facebook))
            assertTrue(AccountKit.state(activity), waitFor { sheet(activity) == null })
            // An unchanged uuid means the Facebook login joined the device account instead of
            // creating another one, and the next line checks the profile is no longer
            // auto-created.
            assertEquals(deviceUser.uuid, TestApp.settings().getProfile()!!.uuid)
            assertFalse(TestApp.settings().getProfile()!!.isAutoCreated)
            // The social is recorded under the device account's own address.
            assertEquals("facebook", account(deviceUser.email)!!.getAsJsonObject("user").getAsJsonArray("attached_socials")[0].asJsonObject.get("key").asString)
        } finally {
            LoginManager.setTestAccountToken(null)
        }
    }

    /** A cancelled Google sign-in sends nothing, stores nothing and leaves the sheet open. */
    @Test
    fun cancelledGoogleSignInKeepsTheSheetOpen() {
        val activity = AccountKit.startOnProfile()
        click(view(profile(activity), R.id.change_language_link))
        assertTrue(AccountKit.state(activity), waitFor { step(activity) is LoginVariantsFragment })
        // The Google option starts an activity for result. Robolectric records it, and the test
        // answers it with RESULT_CANCELED and no data, as a cancelled sign-in would.
        click(view(step(activity)!!, R.id.fl_google))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(request)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        // Work queued by the result is let run before the checks.
        AccountKit.idle()
        // After a cancel nothing is stored, and the sheet stays open.
        assertNull(TestApp.settings().getProfile())
        assertTrue(sheet(activity)!!.requireDialog().isShowing)
    }

    /** A known e-mail leads to the password step to log in, an unknown one to sign up. */
    @Test
    fun emailCheckPicksLogInOrSignUp() {
        // The address is registered on the server with a password before the app starts, so the
        // app holds no profile but the e-mail check finds the account.
        val known = "known-${System.nanoTime()}@example.com"
        registerElsewhere(known, "secret123")
        val activity = AccountKit.startOnProfile()
        openEmailStep(activity)
        // An address with capitals (as a keyboard may type it) is valid too.
        submitEmail(activity, "New-${System.nanoTime()}@Example.com")
        // An unknown address gives the password step in sign-up mode. signupMode is true for
        // sign-up and false for log-in.
        assertTrue(AccountKit.state(activity), waitFor { (step(activity) as? LoginPasswordFragment)?.signupMode == true })

        // The sheet is dismissed and left to close, so openEmailStep starts again from a new
        // sheet.
        sheet(activity)!!.dismiss()
        AccountKit.idle()
        openEmailStep(activity)
        submitEmail(activity, known)
        assertTrue(AccountKit.state(activity), waitFor { (step(activity) as? LoginPasswordFragment)?.signupMode == false })
        // The password step carries the address exactly as it was submitted.
        assertEquals(known, (step(activity) as LoginPasswordFragment).emailAddress)
    }

    /** With an auto-created (device) account stored, the e-mail and password are attached to it. */
    @Test
    fun emailAndPasswordAreAttachedToTheDeviceAccount() {
        val activity = AccountKit.startOnProfile()
        val deviceUser = AccountKit.storeDeviceAccount()
        // Precondition: the stored device account is auto-created, which is the case this test
        // covers.
        assertTrue(AccountKit.state(activity), deviceUser.isAutoCreated)

        val email = "attach-${System.nanoTime()}@example.com"
        openEmailStep(activity)
        submitEmail(activity, email)
        // An unregistered address leads to the password step. A valid password then closes the
        // sheet on success.
        assertTrue(AccountKit.state(activity), waitFor { step(activity) is LoginPasswordFragment })
        submitPassword(activity, "secret123")
        assertTrue(AccountKit.state(activity), waitFor { sheet(activity) == null })
        val server = account(email)!!.getAsJsonObject("user")
        // The server's record for the new address has the device account's uuid, so the
        // credentials were attached to that account rather than to a new one.
        assertEquals(deviceUser.uuid, server.get("uuid").asString)
        assertEquals(email, TestApp.settings().getProfile()?.email)
        assertFalse(TestApp.settings().getProfile()!!.isAutoCreated)
    }

    /** The confirmation step sends the e-mail again, and "another e-mail" goes back to the e-mail step. */
    @Test
    fun confirmationStepResendsTheEmail() {
        val email = "resend-${System.nanoTime()}@example.com"
        val activity = AccountKit.startOnProfile()
        openEmailStep(activity)
        submitEmail(activity, email)
        // A new address takes the sign-up path, and the password then moves the sheet to the
        // confirmation step.
        assertTrue(AccountKit.state(activity), waitFor { (step(activity) as? LoginPasswordFragment)?.signupMode == true })
        submitPassword(activity, "secret123")
        assertTrue(AccountKit.state(activity), waitFor { step(activity) is EmailConfirmationFragment })

        click(view(step(activity)!!, R.id.btn_resend))
        // The count reaches 2: one mail from the sign-up and one from the resend. waitFor reads
        // the server record again on each check.
        assertTrue(AccountKit.state(activity), waitFor { account(email)!!.get("confirmation_mails_sent").asInt == 2 })
        // btn_next is the "another e-mail" action, and it returns the sheet to the e-mail step.
        click(view(step(activity)!!, R.id.btn_next))
        assertTrue(AccountKit.state(activity), waitFor { step(activity) is LoginEmailFragment })
    }

    /** J14: "forgot password" sends the reset mail (user/forget) and the result screen shows the address. */
    @Test
    fun forgottenPasswordSendsTheResetMail() {
        val email = "forgot-${System.nanoTime()}@example.com"
        registerElsewhere(email, "secret123")
        val activity = AccountKit.startOnProfile()
        openEmailStep(activity)
        submitEmail(activity, email)
        assertTrue(AccountKit.state(activity), waitFor { (step(activity) as? LoginPasswordFragment)?.signupMode == false })
        // btn_forgot_password leads to ForgetPassFragment, whose email TextView must come to show
        // the submitted address.
        click(view(step(activity)!!, R.id.btn_forgot_password))
        assertTrue(AccountKit.state(activity), waitFor { step(activity) is ForgetPassFragment })
        assertTrue(AccountKit.state(activity), waitFor { view<TextView>(step(activity)!!, R.id.email).text.toString() == email })
        // Exactly one reset mail is counted on the server for this address.
        assertEquals(1, account(email)!!.get("password_resets_sent").asInt)
    }

    /** The code's own errors: a malformed e-mail, an empty and a short password; nothing reaches the server. */
    @Test
    fun malformedEmailEmptyAndShortPasswordShowTheirErrors() {
        val activity = AccountKit.startOnProfile()
        openEmailStep(activity)
        // This text fails the e-mail format check. The error view shows the hard-coded English
        // message, and the step does not change.
        submitEmail(activity, "not-an-email")
        val emailError = view<TextView>(step(activity)!!, R.id.error_text)
        assertTrue(AccountKit.state(activity), waitFor { emailError.visibility == View.VISIBLE })
        assertEquals("Enter valid email!", emailError.text.toString())
        assertTrue(step(activity) is LoginEmailFragment)

        val email = "errors-${System.nanoTime()}@example.com"
        // A valid new address on the same step then moves on to the password step.
        submitEmail(activity, email)
        assertTrue(AccountKit.state(activity), waitFor { step(activity) is LoginPasswordFragment })
        // The password step's error view is looked up once and reused, because both submissions
        // below go to the same fragment.
        val passwordError = view<TextView>(step(activity)!!, R.id.error_text)
        submitPassword(activity, "")
        assertTrue(AccountKit.state(activity), waitFor { passwordError.visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.error_empty_pass), passwordError.text.toString())
        // Five characters count as too short, so the error text changes from the empty-password
        // message to the short-password one.
        submitPassword(activity, "abcde")
        assertTrue(AccountKit.state(activity), waitFor { passwordError.text.toString() == activity.getString(R.string.error_short_pass) })
        // No server record exists for the address, so neither failed check sent a sign-up.
        assertNull(account(email))
    }

    /** A wrong password: the server's refusal is shown in the error dialog, nothing is stored and the sheet stays. */
    @Test
    fun wrongPasswordShowsTheErrorDialog() {
        val email = "wrong-${System.nanoTime()}@example.com"
        registerElsewhere(email, "secret123")
        val activity = AccountKit.startOnProfile()
        // The session count is read before the attempt, to show later that the refused login
        // opened none.
        val sessions = account(email)!!.get("sessions").asInt
        openEmailStep(activity)
        submitEmail(activity, email)
        assertTrue(AccountKit.state(activity), waitFor { (step(activity) as? LoginPasswordFragment)?.signupMode == false })
        submitPassword(activity, "not-the-password")
        // The server's refusal appears as an AlertDialog, found as the latest dialog Robolectric
        // recorded.
        assertTrue(AccountKit.state(activity), waitFor {
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true
        })
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The dialog's title must be error_title.
        assertEquals(activity.getString(R.string.error_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertNull(TestApp.settings().getProfile())
        assertTrue(sheet(activity)!!.requireDialog().isShowing)
        // The session count is unchanged, so the refused login added no session.
        assertEquals(sessions, account(email)!!.get("sessions").asInt)
    }
}

