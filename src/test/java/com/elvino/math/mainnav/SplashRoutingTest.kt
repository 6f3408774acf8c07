package com.elvino.math.mainnav

import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.data.model.main.auth.User
import com.elvino.math.ui.chat.models.TicketInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The splash decides the first screen from the onboarding, login, ticket and subscription state.
 * (A fresh install going to the onboarding intro is AppStartTest's.)
 */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    @Test
    fun anOnboardedUserWithATicketStartsInThatTicketsChat() {
        val user = ServerUser.signUp()
        val ticketId = user.openTicket("Solve 2x+3=7")
        val nav = TestApp.nav(MainNavApp.start {
            TestApp.settings().setBoardingShowed(true)
            TestApp.settings().setProfile(User(uuid = user.token))
        }.get())

        // The splash refreshed the tickets from the server and opened the latest one.
        assertEquals(R.id.chat_fragment_new, nav.currentDestination?.id)
        val info = nav.currentBackStackEntry?.arguments?.getParcelable<TicketInfo>("ticketInfo")
        assertEquals(ticketId, info?.id)
    }

    @Test
    fun withoutATicketTheLoggedInUserGetsTheTicketsAndTheGuestTheCamera() {
        // A guest (no profile) who is not subscribed and in no quiz cohort: the solver's camera.
        val guest = MainNavApp.start { TestApp.settings().setBoardingShowed(true) }
        assertEquals(R.id.cameraFragment, TestApp.nav(guest.get()).currentDestination?.id)
        guest.pause().stop().destroy()

        // A logged-in user without tickets: the tickets list.
        val token = ServerUser.signUp().token
        val member = MainNavApp.start { TestApp.settings().setProfile(User(uuid = token)) }
        assertEquals(R.id.ticket_fragment, TestApp.nav(member.get()).currentDestination?.id)
    }
}
