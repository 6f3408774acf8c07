package com.elvino.math.mainnav

import android.widget.LinearLayout
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.TestServer
import com.elvino.math.data.model.main.auth.User
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.ui.sandbox.SandboxFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The developer sandbox, from the profile's sandbox button: its settings go to the app's settings,
 * its subscription request and reset go to the billing backend, and the stand-in server grants
 * nothing for them.
 */
@RunWith(RobolectricTestRunner::class)
class SandboxTest {

    /** How often the stand-in server has seen [path] (its request log is shared by the whole run). */
    private fun seen(path: String): Int =
        Regex("\"" + Regex.escape(path) + "\"").findAll(post("admin/requests", "{}")).count()

    /** POST api/<path> on the stand-in server with a JSON body; its reply. */
    private fun post(path: String, json: String): String = OkHttpClient().newCall(
        Request.Builder().url(TestServer.API_URL + path).post(json.toRequestBody()).build()
    ).execute().use { it.body!!.string() }

    /** An onboarded user signed in as [token], of a sandbox build or not, on the profile tab (the bottom bar's last tab). */
    private fun signedInOnProfile(sandboxBuild: Boolean, token: String = ServerUser.signUp().token): com.elvino.math.ui.main_activity.MainActivity {
        val activity = MainNavApp.start {
            TestApp.settings().setBoardingShowed(true)
            TestApp.settings().setProfile(User(uuid = token))
            if (sandboxBuild) TestApp.settings().setSandboxBuild(true)
        }.get()
        activity.findViewById<LinearLayout>(R.id.bottom_bar).getChildAt(4).performClick()
        return activity
    }

    @Test
    fun theSandboxSendsItsRequestsAndTheServerGrantsNothing() {
        val activity = signedInOnProfile(sandboxBuild = true)
        val nav = TestApp.nav(activity)
        TestApp.until(5) { activity.findViewById<android.view.View>(R.id.btn_all_2)?.isShown == true }
        activity.findViewById<android.view.View>(R.id.btn_all_2).performClick()
        TestApp.until(10) { (TestApp.screen(activity) as? SandboxFragment)?.view != null }
        assertEquals(R.id.sandboxFragment, nav.currentDestination?.id)
        val sandbox = TestApp.screen(activity) as SandboxFragment
        val settings = TestApp.settings()

        // The dev API switch and the stage URL go to the app's own settings.
        sandbox.findPreference<SwitchPreferenceCompat>(sandbox.getString(R.string.key_dev_api))!!.performClick()
        assertTrue(settings.useDevApi)
        val stage = sandbox.findPreference<EditTextPreference>(sandbox.getString(R.string.key_stage_url))!!
        if (stage.callChangeListener("http://stage.invalid")) stage.text = "http://stage.invalid"
        assertEquals("http://stage.invalid", settings.stageUrl)
        sandbox.findPreference<Preference>(sandbox.getString(R.string.key_clear_stage_url))!!.performClick()
        assertNull(settings.stageUrl)

        // A subscription picked from the list and applied: a sandbox request to the billing backend,
        // which grants nothing (this run's server holds no payload key, so it refuses the request and
        // the sandbox tells the failure in a toast).
        val subscriptions = sandbox.subscriptionPreference!!
        val year = SubscriptionItem.YearSubscription.productId
        assertTrue(subscriptions.entryValues.contains(year))
        val added = seen("billing/add/subscription")
        if (subscriptions.callChangeListener(year)) subscriptions.value = year
        val apply = activity.findViewById<android.view.View>(R.id.apply_button)
        assertTrue(apply.isEnabled)
        apply.performClick()
        assertTrue(TestApp.until(10) { ShadowToast.getTextOfLatestToast() != null })
        assertTrue(seen("billing/add/subscription") > added)
        assertFalse(settings.billingData2?.hasSubscription == true)

        // Reset clears the sandbox purchases on the server.
        val reset = seen("billing/reset/sandbox")
        activity.findViewById<android.view.View>(R.id.reset_button).performClick()
        assertTrue(TestApp.until(10) { seen("billing/reset/sandbox") > reset })
    }

    @Test
    fun outsideASandboxBuildTheProfileHasNoSandboxButton() {
        val activity = signedInOnProfile(sandboxBuild = false)
        TestApp.until(5) { activity.findViewById<android.view.View>(R.id.link_logout)?.isShown == true }
        assertFalse(activity.findViewById<android.view.View>(R.id.btn_all_2).isShown)
    }

    @Test
    fun theSandboxShowsTheServersSubscriptionUnderItsAndroidProductId() {
        val token = ServerUser.signUp().token
        val activity = signedInOnProfile(sandboxBuild = true, token = token)
        TestApp.until(5) { activity.findViewById<android.view.View>(R.id.btn_all_2)?.isShown == true }
        activity.findViewById<android.view.View>(R.id.btn_all_2).performClick()
        TestApp.until(10) { (TestApp.screen(activity) as? SandboxFragment)?.view != null }
        val sandbox = TestApp.screen(activity) as SandboxFragment
        assertEquals(SubscriptionItem.NoSubscription.productId, sandbox.subscriptionPreference!!.value)

        // The server knows the year subscription without ".android" in its id (set by this test);
        // after a reset the billing is read again and the sandbox shows it as the current one.
        val year = SubscriptionItem.YearSubscription
        post("admin/user", "{\"uuid\":\"$token\",\"subscription\":true,\"product_id\":\"${year.productId.replace(".android", "")}\"}")
        activity.findViewById<android.view.View>(R.id.reset_button).performClick()
        assertTrue(TestApp.until(10) { sandbox.subscriptionPreference!!.value == year.productId })
        assertEquals(year.expireTimeMillis?.toString(), sandbox.expireTimePreference!!.summary?.toString())
    }
}
