package com.elvino.math.coins

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource
import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import com.elvino.math.paid.PaidAccounts
import com.elvino.math.ui.buy_coins.BuyCoinsFragment
import com.elvino.math.ui.main_activity.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The coins sheet (V1): its packs, Continue with the store unreachable, and a purchase the test itself completes. */
@RunWith(RobolectricTestRunner::class)
class BuyCoinsSheetTest {

    @Before
    @After
    fun storeAsShipped() = BillingClient.resetTest()

    private fun sheet(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.filterIsInstance<BuyCoinsFragment>().firstOrNull()

    private fun packs(activity: MainActivity) =
        sheet(activity)?.view?.findViewById<RecyclerView>(R.id.purchase_items_list)?.adapter?.itemCount

    private fun openSheet(activity: MainActivity) =
        TestApp.nav(activity).navigate(R.id.buyCoinsFragment, bundleOf("launchSource" to CoinsScreenLaunchSource.Toolbar))

    /**
     * A signed-in first buyer whom the store offers [pack] opens the sheet, sees that one pack and
     * taps Continue: the store's purchase sheet opens for it.
     */
    private fun continueToTheStore(pack: CoinsPurchaseItem): Pair<com.elvino.math.data.model.main.auth.User, MainActivity> {
        CoinsStore.offer(pack)
        val user = PaidAccounts.signIn()
        TestApp.settings().isBoardingShowed = true
        val activity = TestApp.start().get()
        openSheet(activity)
        assertTrue(TestApp.until { packs(activity) == 1 })
        sheet(activity)!!.requireView().findViewById<View>(R.id.btn_continue).performClick()
        assertTrue(TestApp.until { BillingClient.openTestSheetProductId() == pack.productId })
        return user to activity
    }

    @Test
    fun aPackTheTestPaysForRaisesTheBalanceOnTheServerAndOnScreen() {
        val pack = CoinsPurchaseItem.CoinDiscount5
        val (user, activity) = continueToTheStore(pack)
        CoinsStore.pay(pack, coins = 5)

        // The purchase ends: the sheet closes, and the server's balance is the app's.
        assertTrue(TestApp.until { sheet(activity) == null })
        assertEquals(5, TestApp.settings().coinsBalance)
        assertTrue(PaidAccounts.admin(user.email!!).contains("\"solutions\":5"))
        TestApp.nav(activity).navigate(R.id.openPremiumService)
        assertTrue(TestApp.until {
            TestApp.screen(activity)?.view?.findViewById<TextView>(R.id.balance_text)?.text?.toString() ==
                activity.getString(R.string.premium_balance, 5)
        })
    }

    @Test
    fun withTheStoreUnreachableContinueSaysBillingIsUnavailableAndGrantsNothing() {
        val user = PaidAccounts.signIn()
        TestApp.settings().isBoardingShowed = true
        val activity = TestApp.start().get()
        openSheet(activity)
        // The built-in first-purchase packs are listed although the store answers nothing.
        assertTrue(TestApp.until { packs(activity) == 3 })

        sheet(activity)!!.requireView().findViewById<View>(R.id.btn_continue).performClick()
        val unavailable = activity.getString(R.string.error_billing_unavailable)
        assertTrue(TestApp.until { ShadowToast.getTextOfLatestToast() == unavailable })
        assertTrue(sheet(activity) != null)
        assertEquals(0, TestApp.settings().coinsBalance)
        assertTrue(PaidAccounts.admin(user.email!!).contains("\"solutions\":0"))
    }

    @Test
    fun aPurchaseTheServerDidNotConfirmAsPaidGivesNoCoins() {
        val pack = CoinsPurchaseItem.CoinDiscount5
        val (user, activity) = continueToTheStore(pack)
        // Play completes the purchase, but Play's record on the server does not say it was paid.
        val token = CoinsStore.pay(pack, coins = 5, paid = false)
        fun record() = PaidAccounts.purchases().let { all ->
            (0 until all.length()).map { all.getJSONObject(it) }.firstOrNull { it.getString("request").contains(token) }
        }
        assertTrue(TestApp.until { record() != null })
        // The app registers the pack with its coins; the server grants none of them.
        assertEquals(5, JSONObject(record()!!.getString("request")).getInt("add_solutions"))
        assertFalse(record()!!.getBoolean("granted"))
        assertTrue(TestApp.until { sheet(activity) == null })
        assertEquals(0, TestApp.settings().coinsBalance)
        assertTrue(PaidAccounts.admin(user.email!!).contains("\"solutions\":0"))
    }
}
