/*
 * Opens the review dialog directly with five stars and finds it among the nav host's child
 * fragments. The test checks the title and clicks the action button. The dialog must close back to
 * the start destination, and the settings must stop offering a review.
 */
package com.elvino.math.mainnav

import android.widget.TextView
import androidx.core.os.bundleOf
import com.elvino.math.R
import com.elvino.math.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rate the app after a good expert review: the offer is marked shown and Play is asked. */
@RunWith(RobolectricTestRunner::class)
class RateAppTest {

    @Test
    fun rateUsMarksTheOfferShownAndCloses() {
        val activity = MainNavApp.start().get()
        val nav = TestApp.nav(activity)
        val from = nav.currentDestination?.id
        // Fresh settings offer a review, so the false at the end shows the click changed it.
        assertTrue(TestApp.settings().showAppReviewCondition.shouldShowReviewOffer)
        // As the expert review of five stars opens it.
        nav.navigate(R.id.reviewDialog, bundleOf("starsCount" to 5))
        // The dialog is a navigation destination, so it lives in the nav host's child fragment
        // manager, not in the activity's.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        TestApp.until(5) { host.fragments.any { it is com.elvino.math.ui.app_review.ReviewDialog && it.view != null } }
        val view = host.fragments.first { it is com.elvino.math.ui.app_review.ReviewDialog }.requireView()
        // The star count is formatted into the title as the string "5".
        assertEquals(activity.getString(R.string.rate_dialog_many_stars_title, "5"), view.findViewById<TextView>(R.id.title_text).text.toString())

        view.findViewById<TextView>(R.id.action_button).performClick()
        TestApp.until(10) { nav.currentDestination?.id == from }
        assertEquals(from, nav.currentDestination?.id)
        assertFalse(TestApp.settings().showAppReviewCondition.shouldShowReviewOffer)
    }
}
