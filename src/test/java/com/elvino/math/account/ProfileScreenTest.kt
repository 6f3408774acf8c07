/*
 * Checks the Profile screen under Robolectric. The tests cover the account title and premium badge
 * before and after logging in as a subscriber, the device UUID line and its long-press copy, and
 * the share action's chooser intent. Server state is set through registerElsewhere and admin
 * before the activity starts. Each check reads views found by id on the screen returned by
 * profile(activity).
 */
package com.elvino.math.account

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.account.AccountKit.admin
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
import com.elvino.math.getOrCreatePlayDeviceUUIDFromSharedPrefs
import com.elvino.math.ui.login.login_password.LoginPasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Profile screen: account data and premium badge, the device UUID, sharing the app. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    /** A logged-in subscriber sees the e-mail, the premium badge and the log-out and delete entries. */
    @Test
    fun profileShowsTheAccountAndItsPremiumBadge() {
        val email = "premium-${System.nanoTime()}@example.com"
        registerElsewhere(email, "secret123")
        // admin marks the server user with this address as a subscriber, so the login below brings
        // the subscription with it.
        admin("user", "email" to email, "subscription" to true)
        val activity = AccountKit.startOnProfile()
        // Before login, the badge is hidden.
        assertEquals(View.GONE, view<View>(profile(activity), R.id.premium_badge).visibility)
        openEmailStep(activity)
        submitEmail(activity, email)
        assertTrue(waitFor { step(activity) is LoginPasswordFragment })
        submitPassword(activity, "secret123")
        // The wait needs both the sheet closed and the stored settings reporting a subscription.
        assertTrue(waitFor { sheet(activity) == null && TestApp.settings().hasSubscription() })

        // Profile is opened again after login and looked up anew, so the views checked are the
        // ones now shown.
        AccountKit.openProfile(activity)
        val screen = profile(activity)
        assertTrue(waitFor { view<TextView>(screen, R.id.profile_title).text.toString() == email })
        assertEquals(View.VISIBLE, view<View>(screen, R.id.premium_badge).visibility)
        assertEquals(View.VISIBLE, view<View>(screen, R.id.link_help_support).visibility)
        assertEquals(View.VISIBLE, view<View>(screen, R.id.link_delete_account).visibility)
        assertEquals("Version 1.0", view<TextView>(screen, R.id.version_text).text.toString())
    }

    /** A long press on the ID line copies the device UUID and says so. */
    @Test
    fun longPressCopiesTheDeviceUuid() {
        val activity = AccountKit.startOnProfile()
        // The expected UUID comes from the shared-preferences helper. The line must show it
        // formatted through R.string.uuid.
        val uuid = getOrCreatePlayDeviceUUIDFromSharedPrefs(activity)
        val line = view<TextView>(profile(activity), R.id.title_debug_panel)
        assertTrue(waitFor { line.text.toString() == activity.getString(R.string.uuid, uuid) })
        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(line.performLongClick())
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item must hold exactly the UUID.
        assertEquals(uuid, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.uuid_copy_success), ShadowToast.getTextOfLatestToast())
    }

    /** Sharing (index 8) offers the store link in a chooser. */
    @Test
    fun shareOffersTheStoreLink() {
        val activity = AccountKit.startOnProfile()
        // btn_all starts a chooser. Its wrapped intent must be an ACTION_SEND whose text starts
        // with the store link.
        click(view(profile(activity), R.id.btn_all))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typeless getParcelableExtra is deprecated on newer API levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://play.google.com/store/apps/details?id="))
    }
}
