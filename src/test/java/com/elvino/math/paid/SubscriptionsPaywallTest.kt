/*
 * Covers the regular, AI and discount subscription paywalls with billing unpaid. Each test sets
 * the boarding as shown, starts MainActivity, navigates to a paywall and waits until its plan list
 * has its expected count. Only then does it press a button and check the toast, the stored
 * subscription, the server's purchases or the current destination. Every test except the last
 * signs in first. The last shows that, signed out, Continue stops before the store and shows no
 * toast at all.
 */
package com.elvino.math.paid

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.ui.subscription.ai_target.AISubscriptionsFragment
import com.elvino.math.ui.subscription.discount.SubscriptionsDiscountFragment
import com.elvino.math.ui.subscription.regular.SubscriptionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The regular paywall from the app's navigation: its plans, Continue and Restore, with billing unpaid. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsPaywallTest {

    /** On a phone-sized screen, where the plans have their room. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    fun paywallShowsItsPlansAndContinueEndsInBillingUnavailableGrantingNothing() {
        // The returned user is kept so that its uuid can be searched for later in the server's
        // recorded purchases.
        val user = PaidAccounts.signIn()
        TestApp.settings().isBoardingShowed = true
        val activity = TestApp.start().get()
        TestApp.nav(activity).navigate(R.id.subscriptionsFragment)
        // The lookup is scoped to legal_section, so it finds the plan list inside that section.
        fun list() = TestApp.screen(activity)?.view?.findViewById<View>(R.id.legal_section)
            ?.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(TestApp.until { TestApp.screen(activity) is SubscriptionsFragment && list()?.adapter?.itemCount == 4 })

        // The plans scroll in their room on the screen.
        list()!!.scrollToPosition(2)
        // Scrolling lays the row out only on a later pass of the looper, so its view holder is
        // awaited before it is clicked.
        assertTrue(TestApp.until { list()!!.findViewHolderForAdapterPosition(2) != null })
        // Selects the plan at adapter position 2, the third of the four.
        list()!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        TestApp.screen(activity)!!.requireView().findViewById<View>(R.id.legal_section)
            .findViewById<View>(R.id.primary_button).performClick()
        val unavailable = activity.getString(R.string.error_billing_unavailable)
        // The store's answer comes from the billing client's own thread: waited for in real time.
        val end = System.currentTimeMillis() + 60_000
        // Each pass lets the looper run briefly and then checks the toast again. The loop ends on
        // the expected text or after 60 seconds, and the assert below reports which of the two
        // happened.
        while (ShadowToast.getTextOfLatestToast() != unavailable && System.currentTimeMillis() < end) TestApp.until(1) { false }
        assertEquals(unavailable, ShadowToast.getTextOfLatestToast())

        assertFalse(TestApp.settings().hasSubscription())
        // The whole recorded purchases array is searched as text, so the uuid must not appear in
        // any purchase.
        assertFalse(PaidAccounts.purchases().toString().contains(user.uuid))
        // The paywall is still the current destination, so the billing failure did not navigate
        // away.
        assertEquals(R.id.subscriptionsFragment, TestApp.nav(activity).currentDestination?.id)
    }

    @Test
    fun restoreFindsNoPurchaseSaysSoAndGrantsNothing() {
        PaidAccounts.signIn()
        TestApp.settings().isBoardingShowed = true
        val activity = TestApp.start().get()
        TestApp.nav(activity).navigate(R.id.subscriptionsFragment)
        assertTrue(TestApp.until { TestApp.screen(activity)?.view?.findViewById<View>(R.id.btn_restore) != null })

        TestApp.screen(activity)!!.requireView().findViewById<View>(R.id.btn_restore).performClick()
        // The store answers that it is not connected: the code's message is the billing reason.
        assertTrue(TestApp.until { ShadowToast.getTextOfLatestToast()?.toString()?.startsWith("ServiceDisconnected") == true })
        assertFalse(TestApp.settings().hasSubscription())
        assertEquals(R.id.subscriptionsFragment, TestApp.nav(activity).currentDestination?.id)
    }

    @Test
    fun aiPaywallShowsItsPlansAndBackClosesIt() {
        PaidAccounts.signIn()
        TestApp.settings().isBoardingShowed = true
        val activity = TestApp.start().get()
        val nav = TestApp.nav(activity)
        // The destination before the AI paywall is remembered so that the close can be checked to
        // return to it.
        val before = nav.currentDestination?.id
        nav.navigate(R.id.aiSubscriptionsFragment)
        fun list() = TestApp.screen(activity)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(TestApp.until { TestApp.screen(activity) is AISubscriptionsFragment && list()?.adapter?.itemCount == 4 })

        TestApp.screen(activity)!!.requireView().findViewById<View>(R.id.continue_button).performClick()
        val unavailable = activity.getString(R.string.error_billing_unavailable)
        assertTrue(TestApp.until { ShadowToast.getTextOfLatestToast() == unavailable })

        TestApp.screen(activity)!!.requireView().findViewById<View>(R.id.btn_close).performClick()
        assertTrue(TestApp.until { nav.currentDestination?.id == before })
    }

    @Test
    fun discountPaywallShowsItsOfferAndContinueEndsInBillingUnavailable() {
        PaidAccounts.signIn()
        TestApp.settings().isBoardingShowed = true
        val activity = TestApp.start().get()
        TestApp.nav(activity).navigate(R.id.subscriptionsDiscountFragment)
        fun list() = TestApp.screen(activity)?.view?.findViewById<RecyclerView>(R.id.recycler)
        // The discount paywall shows a single offer, so its list holds one item.
        assertTrue(TestApp.until { TestApp.screen(activity) is SubscriptionsDiscountFragment && list()?.adapter?.itemCount == 1 })

        TestApp.screen(activity)!!.requireView().findViewById<View>(R.id.hint_action).performClick()
        val unavailable = activity.getString(R.string.error_billing_unavailable)
        assertTrue(TestApp.until { ShadowToast.getTextOfLatestToast() == unavailable })
        assertFalse(TestApp.settings().hasSubscription())
    }

    @Test
    fun continueWhileSignedOutStopsBeforeTheStoreWithoutAMessage() {
        // There is no sign-in here, so no profile is stored before the paywall opens.
        TestApp.settings().isBoardingShowed = true
        val activity = TestApp.start().get()
        TestApp.nav(activity).navigate(R.id.subscriptionsFragment)
        fun list() = TestApp.screen(activity)?.view?.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(TestApp.until { TestApp.screen(activity) is SubscriptionsFragment && list()?.adapter?.itemCount == 4 })

        // This primary button sits inside buttons_layout, not legal_section as in the first test.
        TestApp.screen(activity)!!.requireView().findViewById<View>(R.id.buttons_layout)
            .findViewById<View>(R.id.primary_button).performClick()
        // A condition that never holds gives any toast 3 units of waiting to appear. The next line
        // then requires that no toast was shown at all.
        TestApp.until(3) { false }
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.subscriptionsFragment, TestApp.nav(activity).currentDestination?.id)
    }
}
