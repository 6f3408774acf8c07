/*
 * Drives the expert review's second step against the test server. It signs in a paid account and
 * sets its balance to 5 over an admin route. A 2-coin tip must leave 3 on the server and bring up
 * the app-rating dialog. A second pass enters a custom tip of 100, which is more than the 3 left;
 * confirming the pop-up must ask the chat navigator for the coins shop while the server balance
 * stays at 3. Navigator requests are collected before any tap so that none is missed.
 */
package com.elvino.math.knowledge

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import com.elvino.math.R
import com.elvino.math.ComposeTree
import com.elvino.math.TestApp
import com.elvino.math.ui.app_review.ReviewDialog
import com.elvino.math.ui.expert.review.model.ExpertReviewFlowInfo
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Rating the expert with a tip. */
@RunWith(RobolectricTestRunner::class)
class ExpertReviewTest {

    /**
     * The query travels in the URL of a body-less POST; the whole response is read as text before
     * the connection is closed, so callers can search it for a field such as "solutions".
     */
    private fun admin(path: String, query: String): String {
        val connection = URL(com.elvino.math.TestServer.API_URL + "$path?$query").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.readTimeout = 10_000
        return connection.inputStream.bufferedReader().readText().also { connection.disconnect() }
    }

    @Test
    fun aTipIsTakenFromTheBalanceAndATipAboveItLeadsToTheTopUp() {
        val uuid = com.elvino.math.paid.PaidAccounts.signIn().uuid!!
        val activity = TestApp.start().get()
        // The balance is set only after the app has started, and to 5 so that the 2-coin tip below
        // leaves a known 3 (5 − 2).
        admin("admin/user", "uuid=$uuid&balance=5")
        val requests = mutableListOf<NavDirections>()
        // Collection runs in the activity's lifecycle scope and starts before the first tap, so
        // the top-up request made near the end is recorded in this list.
        activity.lifecycleScope.launch { activity.chatNavigator.directions.collect { requests += it } }

        // Step 2 of the review, as step 1 opens it with the stars picked: 5 stars, a tip of 2 coins.
        val flow = ExpertReviewFlowInfo("", "Nina Petrova", 3, null, 5)
        TestApp.nav(activity).navigate(R.id.expertReviewStep2Fragment, bundleOf("expert_review_flow_info" to flow))
        assertTrue(waitFor { ComposeTree.clickText(activity, "2 coins") })
        assertTrue(waitFor { ComposeTree.clickText(activity, activity.getString(R.string.expert_review_send)) })
        // The server is polled until its balance reads 3; this shows the tip was charged there,
        // not only on screen.
        assertTrue(waitFor { admin("admin/user/show", "uuid=$uuid").contains("\"solutions\":3") })
        // 4 stars or more: the app-rating offer follows, shown over the screens.
        assertTrue(waitFor { activity.supportFragmentManager.fragments.any { it is ReviewDialog } })
        (activity.supportFragmentManager.fragments.first { it is ReviewDialog } as ReviewDialog).dismiss()

        // A custom tip above the balance: the pop-up offers the top-up, which opens the coins shop.
        TestApp.nav(activity).navigate(R.id.expertReviewStep2Fragment, bundleOf("expert_review_flow_info" to flow))
        assertTrue(waitFor { ComposeTree.clickText(activity, activity.getString(R.string.expert_review_custom_tip)) })
        // 100 exceeds the 3 coins left after the first tip, which is what makes Send open the
        // top-up pop-up instead of charging.
        assertTrue(waitFor { ComposeTree.setText(activity, activity.getString(R.string.expert_review_custom_tip), "100") })
        assertTrue(waitFor { ComposeTree.clickText(activity, activity.getString(R.string.action_continue)) })
        // Waiting for "100" to appear makes sure the custom amount was taken before Send is
        // tapped.
        assertTrue(waitFor { ComposeTree.shows(activity, "100") })
        assertTrue(ComposeTree.clickText(activity, activity.getString(R.string.expert_review_send)))
        // The pop-up is found as the latest dialog Robolectric recorded, and its positive button
        // accepts the top-up.
        assertTrue(waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The shop is reached as a request on the navigator's directions, matched by its action
        // id.
        assertTrue(waitFor { requests.any { it.actionId == R.id.openBuyCoinsDialogV2 } })
        // Declining to charge a tip above the balance leaves the server's 3 coins untouched.
        assertTrue(admin("admin/user/show", "uuid=$uuid").contains("\"solutions\":3"))
    }
}
