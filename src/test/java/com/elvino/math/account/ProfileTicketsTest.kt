/*
 * Opens the tickets screen from Profile under Robolectric. After a device account is stored, a
 * click on the view with id link_get_pro must bring TicketFragment to the screen.
 */
package com.elvino.math.account

import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.account.AccountKit.click
import com.elvino.math.account.AccountKit.profile
import com.elvino.math.account.AccountKit.view
import com.elvino.math.account.AccountKit.waitFor
import com.elvino.math.ui.ticket.TicketFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tickets from the profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileTicketsTest {

    /** "My tickets" (ProfileClickListener index 5) reloads the account and opens the tickets screen. */
    @Test
    fun myTicketsOpensTheTicketsScreen() {
        val activity = AccountKit.startOnProfile()
        // The device account is stored after the activity starts and before the click, so the
        // tickets entry has an account to reload.
        AccountKit.storeDeviceAccount()
        click(view(profile(activity), R.id.link_get_pro))
        assertTrue(AccountKit.state(activity), waitFor { TestApp.screen(activity) is TicketFragment })
    }
}
