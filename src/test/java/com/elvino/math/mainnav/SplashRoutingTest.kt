package com.elvino.math.mainnav

import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.data.model.main.auth.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Once the onboarding is done, the splash decides the first screen from the subscription and the
 * quiz cohort. (A fresh install going to the onboarding intro is AppStartTest's.)
 */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    @Test
    fun anUnsubscribedUserOutsideTheCohortStartsOnTheCameraAndALoggedInOneGetsMultitask() {
        // A guest (no profile) who is not subscribed and in no quiz cohort: the solver's camera.
        val guest = MainNavApp.start { TestApp.settings().setBoardingShowed(true) }
        assertEquals(R.id.cameraFragment, TestApp.nav(guest.get()).currentDestination?.id)
        guest.pause().stop().destroy()

        // A logged-in user with a ticket: the camera too; the splash's ticket refresh answered, so
        // the account's multitask was set up on the server.
        val user = ServerUser.signUp()
        user.openTicket("Solve 2x+3=7")
        val member = MainNavApp.start {
            TestApp.settings().setBoardingShowed(true)
            TestApp.settings().setProfile(User(uuid = user.token))
        }
        assertEquals(R.id.cameraFragment, TestApp.nav(member.get()).currentDestination?.id)
        assertTrue(TestApp.until { user.profile().isMultitask == true })
    }
}
