/*
 * Checks the support reason form in two steps. A malformed e-mail is refused with a toast and
 * starts nothing. A chosen reason plus a valid address starts RequestListActivity with a built
 * subject and tags, stores the address in settings and leaves the form. Robolectric's activity
 * shadow records started intents, and ShadowToast keeps the latest toast text, so both outcomes
 * are read without a real UI.
 */
package com.elvino.math.mainnav

import android.widget.EditText
import android.widget.TextView
import com.elvino.math.R
import com.elvino.math.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import zendesk.support.requestlist.RequestListActivity

/** Contact support: a reason and an e-mail open a support request (Zendesk's stand-in). */
@RunWith(RobolectricTestRunner::class)
class SupportReasonTest {

    @Test
    fun aReasonAndAValidEmailOpenTheSupportRequest() {
        val activity = MainNavApp.start().get()
        val nav = TestApp.nav(activity)
        nav.navigate(R.id.openSupportReasonDialog)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        TestApp.until(5) { host.fragments.any { it is com.elvino.math.ui.support.SupportReasonFragment && it.view != null } }
        val view = host.fragments.first { it is com.elvino.math.ui.support.SupportReasonFragment }.requireView()
        val email = view.findViewById<EditText>(R.id.email_field)

        // A malformed address is refused with a message and nothing is opened.
        email.setText("not-an-address")
        // No reason is picked yet, so the refusal here comes from the address check alone.
        view.findViewById<TextView>(R.id.send_button).performClick()
        assertEquals(activity.getString(R.string.error_msg_invalid_email), ShadowToast.getTextOfLatestToast())
        // Null means no intent was queued by the refused send. The call also consumes any queued
        // intent, so the later read sees only the next one.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Picks the technical reason; its label shows up in the subject below as "Technical
        // problem".
        view.findViewById<TextView>(R.id.tech_issue).performClick()
        email.setText("ann@example.com")
        view.findViewById<TextView>(R.id.send_button).performClick()
        // Lets two seconds pass so the send can store the address and start the request screen.
        TestApp.until(2) { false }

        val request = shadowOf(activity).nextStartedActivity
        assertEquals(RequestListActivity::class.java.name, request.component?.className)
        val subject = request.getStringExtra(RequestListActivity.EXTRA_SUBJECT)!!
        // Only the prefix is checked; what follows "Android" is not fixed by this test.
        assertTrue(subject, subject.startsWith("MathMaster Android Reason:Technical problem, 1.6.3, Android"))
        assertEquals(listOf("Android", "mathmaster_sdk"), request.getStringArrayListExtra(RequestListActivity.EXTRA_TAGS))
        assertEquals("ann@example.com", TestApp.settings().getEmail())
        // The form closed itself after a successful send.
        assertTrue(nav.currentDestination?.id != R.id.supportReasonFragment)
    }
}
