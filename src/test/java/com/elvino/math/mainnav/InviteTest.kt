/*
 * Drives the invite screen against the test server, with no UI sign-in. Two accounts are signed up
 * through ServerUser, and the second one's profile is stored in settings before MainActivity
 * starts. The screen is opened by navigation, as the profile screen opens it. The test then checks
 * the shown referral code and the clipboard copy. It checks that the redeem card enables only with
 * the full code, and that the server accepts the friend's code once and refuses it a second time.
 */
package com.elvino.math.mainnav

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elvino.math.R
import com.elvino.math.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Invite friends (copy the own referral code) and redeem a friend's code on the server. */
@RunWith(RobolectricTestRunner::class)
class InviteTest {

    @Test
    fun aNewUserCopiesTheOwnCodeAndRedeemsAFriendsCodeOnce() {
        val friendCode = checkNotNull(ServerUser.signUp().profile().referralString)
        val me = ServerUser.signUp()
        // createdAt is set to now, in seconds since the epoch, so the account is new; the test
        // relies on a new account's redeem card being visible.
        val profile = me.profile().copy(createdAt = System.currentTimeMillis() / 1000)
        val activity = MainNavApp.start { TestApp.settings().setProfile(profile) }.get()
        val nav = TestApp.nav(activity)
        // As the profile screen opens it.
        nav.navigate(R.id.openInvite)
        // The code view may be missing or still empty right after navigating, so the wait uses
        // safe calls before the exact comparison below.
        TestApp.until(5) { activity.findViewById<TextView>(R.id.tv_code)?.text?.isNotEmpty() == true }
        assertEquals(profile.referralString, activity.findViewById<TextView>(R.id.tv_code).text.toString())

        activity.findViewById<View>(R.id.cv_copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(profile.referralString, clipboard.primaryClip?.getItemAt(0)?.text.toString())

        // The redeem card of a new account: enabled at six characters.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.input_card).visibility)
        val input = activity.findViewById<EditText>(R.id.code_input)
        // Three characters of the friend's code are too short to redeem, so the button must stay
        // disabled.
        input.setText(friendCode.take(3))
        // The condition never holds, so the full second runs and the text change can update the
        // button before it is read.
        TestApp.until(1) { false }
        assertFalse(activity.findViewById<View>(R.id.cv_redeem).isEnabled)
        input.setText(friendCode)
        TestApp.until(1) { false }
        assertTrue(activity.findViewById<View>(R.id.cv_redeem).isEnabled)
        // Clears earlier toasts, so the wait below sees only the toast that this click produces.
        ShadowToast.reset()
        activity.findViewById<View>(R.id.cv_redeem).performClick()
        TestApp.until(10) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.invite_redeemed), ShadowToast.getTextOfLatestToast())
        // Also checks the server side: the redeeming account's profile now reports referral as
        // true.
        assertTrue(me.profile().referral)

        // A second code is refused by the server and the refusal is shown.
        ShadowToast.reset()
        // The field still holds the friend's code, so this click sends the same code again; only a
        // message other than the success text is asserted.
        activity.findViewById<View>(R.id.cv_redeem).performClick()
        TestApp.until(10) { ShadowToast.getTextOfLatestToast() != null }
        org.junit.Assert.assertNotEquals(activity.getString(R.string.invite_redeemed), ShadowToast.getTextOfLatestToast())
    }
}
