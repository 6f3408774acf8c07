/*
 * Signs up a user and presets settings so the AI tutor offer is due, then opens the tickets tab.
 * There the offer appears as a PopUpDialog in the TicketFragment's child fragment manager. The
 * test checks the dialog's three texts and that the shown flag is set. It then checks that the
 * button closes the dialog, and that leaving for the profile tab and returning does not show the
 * offer again.
 */
package com.elvino.math.mainnav

import android.widget.LinearLayout
import android.widget.TextView
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.data.model.main.auth.User
import com.elvino.math.ui.pop_up.PopUpDialog
import com.elvino.math.ui.ticket.TicketFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The generic pop-up, as the tickets screen shows it for the AI tutor offer. */
@RunWith(RobolectricTestRunner::class)
class PopUpTest {

    @Test
    fun theAiTutorOfferShowsOncePopsUpOverTheTicketsAndCloses() {
        val token = ServerUser.signUp().token
        val activity = MainNavApp.start {
            TestApp.settings().setBoardingShowed(true)
            TestApp.settings().setProfile(User(uuid = token))
            TestApp.settings().setAITutorOffered(true)
        }.get()
        val nav = TestApp.nav(activity)
        // The splash opened the camera; the tickets tab is the Experts one.
        nav.navigate(R.id.openTickets)
        assertTrue(TestApp.until(5) { nav.currentDestination?.id == R.id.ticket_fragment })
        // Looked up anew on each call, so it sees a dialog added or removed since the last check,
        // and gives null when the current screen is not the tickets fragment.
        fun popUp(): PopUpDialog? = (TestApp.screen(activity) as? TicketFragment)
            ?.childFragmentManager?.findFragmentByTag(PopUpDialog.TAG) as? PopUpDialog
        assertTrue(TestApp.until(10) { popUp()?.view != null })

        val view = popUp()!!.requireView()
        assertEquals(activity.getString(R.string.ai_chat_ai_pop_up_title), view.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(activity.getString(R.string.ai_chat_ai_pop_up_description), view.findViewById<TextView>(R.id.message_text).text.toString())
        val button = view.findViewById<TextView>(R.id.action_button)
        assertEquals(activity.getString(R.string.ai_chat_ai_pop_up_button), button.text.toString())
        // The flag is already set while the dialog is merely showing, before the button is
        // clicked.
        assertTrue(TestApp.settings().isAITutorShown)
        button.performClick()
        TestApp.until(5) { popUp() == null }
        assertNull(popUp())

        // Offered once: back on the tickets tab it does not come again.
        val bar = activity.findViewById<LinearLayout>(R.id.bottom_bar)
        // Child 4 of the bar is the profile tab and child 2 the tickets tab, the order
        // BottomBarTest asserts.
        bar.getChildAt(4).performClick()
        TestApp.until(3) { nav.currentDestination?.id == R.id.profileFragment }
        bar.getChildAt(2).performClick()
        TestApp.until(3) { (TestApp.screen(activity) as? TicketFragment)?.view != null }
        // Two more seconds give a late pop-up time to appear, so the null check below is not
        // passed merely by checking too early.
        TestApp.until(2) { false }
        assertEquals(R.id.ticket_fragment, nav.currentDestination?.id)
        assertNull(popUp())
    }
}
