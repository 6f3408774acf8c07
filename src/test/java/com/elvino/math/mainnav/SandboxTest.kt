package com.elvino.math.mainnav

import android.widget.LinearLayout
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.TestServer
import com.elvino.math.data.model.main.auth.User
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.ui.sandbox.SandboxFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The developer sandbox, from the profile's sandbox button: its reset goes to the billing backend,
 * and the stand-in server grants nothing for it.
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
    fun theSandboxOpensFromTheProfileAndRemoveResetsTheServersSandboxGrantingNothing() {
        val activity = signedInOnProfile(sandboxBuild = true)
        val nav = TestApp.nav(activity)
        TestApp.until(5) { activity.findViewById<android.view.View>(R.id.btn_all_2)?.isShown == true }
        activity.findViewById<android.view.View>(R.id.btn_all_2).performClick()
        TestApp.until(10) { (TestApp.screen(activity) as? SandboxFragment)?.view != null }
        assertEquals(R.id.sandboxFragment, nav.currentDestination?.id)
        val sandbox = TestApp.screen(activity) as SandboxFragment

        // The sandbox lists its subscriptions; nothing is picked for Apply yet.
        assertTrue(sandbox.subscriptionPreference!!.entryValues.contains(SubscriptionItem.YearSubscription.productId))
        assertFalse(activity.findViewById<android.view.View>(R.id.apply_button).isEnabled)

        // Remove takes the current (no) subscription away: the server's sandbox is reset, nothing granted.
        val reset = seen("billing/reset/sandbox")
        activity.findViewById<android.view.View>(R.id.remove_button).performClick()
        assertTrue(TestApp.until(10) { seen("billing/reset/sandbox") > reset })
        assertFalse(TestApp.settings().billingData2?.hasSubscription == true)
    }

    @Test
    fun aStageSwitchGoesToTheBillingBackendThenRereadsBillingGrantingNothing() {
        val activity = signedInOnProfile(sandboxBuild = true)
        TestApp.until(5) { activity.findViewById<android.view.View>(R.id.btn_all_2)?.isShown == true }
        activity.findViewById<android.view.View>(R.id.btn_all_2).performClick()
        TestApp.until(10) { (TestApp.screen(activity) as? SandboxFragment)?.view != null }
        val sandbox = TestApp.screen(activity) as SandboxFragment

        val stage = seen("billing/sandbox/stage")
        val billing = seen("billing/show/v2")
        assertTrue(runBlocking { sandbox.viewModel.switchStage(2) }.isSuccess)
        assertEquals(stage + 1, seen("billing/sandbox/stage"))
        assertTrue(seen("billing/show/v2") > billing)
        assertFalse(TestApp.settings().billingData2?.hasSubscription == true)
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
