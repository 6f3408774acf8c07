package com.elvino.math.paid

import android.widget.TextView
import com.elvino.math.R
import com.elvino.math.SbsType
import com.elvino.math.TestApp
import com.elvino.math.ui.premium.PremiumServiceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The premium screen shows the server's entitlement: unpaid by default, active once a test's own admin call pays. */
@RunWith(RobolectricTestRunner::class)
class PremiumServiceTest {

    @Test
    fun premiumShowsTheServersSubscriptionAndBalanceAndTheGatesOpen() {
        val user = PaidAccounts.signIn()
        TestApp.settings().isBoardingShowed = true
        val activity = TestApp.start().get()
        val sync = TestApp.graph().userSyncManager.get()

        // Unpaid: the app's own sync (as after a login) stores no entitlement.
        sync.syncUserPurchases()!!.let { kotlinx.coroutines.runBlocking { it.join() } }
        assertFalse(TestApp.settings().hasSubscription())
        TestApp.nav(activity).navigate(R.id.openPremiumService)
        fun text(id: Int) = TestApp.screen(activity)?.view?.findViewById<TextView>(id)?.text?.toString()
        assertTrue(TestApp.until { TestApp.screen(activity) is PremiumServiceFragment && text(R.id.status_text) == activity.getString(R.string.speed_up) })

        // The test's own admin call pays on the server; the app reads it through billing/show/v2.
        PaidAccounts.admin(user.email, "subscription" to "true", "balance" to "7", "email_verified" to "true")
        sync.syncUserPurchases()!!.let { kotlinx.coroutines.runBlocking { it.join() } }
        assertTrue(TestApp.until { text(R.id.status_text) == activity.getString(R.string.activated) })
        assertEquals(activity.getString(R.string.premium_balance, 7), text(R.id.balance_text))
        assertTrue(TestApp.settings().hasSubscription())
        assertEquals(7, TestApp.settings().coinsBalance)
        assertEquals(SbsType.Coins, TestApp.settings().currentSbsType)
    }
}
