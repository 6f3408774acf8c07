package com.elvino.math.account

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.elvino.math.PlayBillingManager
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.account.AccountKit.click
import com.elvino.math.account.AccountKit.profile
import com.elvino.math.account.AccountKit.view
import com.elvino.math.account.AccountKit.waitFor
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.ui.premium.PremiumServiceFragment
import com.elvino.math.ui.subscription.regular.SubscriptionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Profile's premium row (ProfileClickListener index 0): the store's subscription offer, else the premium service. */
@RunWith(RobolectricTestRunner::class)
class ProfileOfferTest {

    @After
    fun noProducts() = BillingClient.setTestProducts(null)

    /** With an offer from the store, the premium row opens the subscription screen with that offer. */
    @Test
    fun premiumRowOpensTheSubscriptionScreenWithTheStoreOffer() {
        val productId = PlayBillingManager.subscriptionProductIds.last()
        BillingClient.setTestProducts(listOf(
            ProductDetails.testSubscription(productId, "Month", "offer-1", "$9.99", 9_990_000L, "USD", "P1M")
        ))
        val activity = AccountKit.startOnProfile()
        val screen = profile(activity)
        assertTrue(waitFor { !screen.viewModel.offers.isEmpty() })
        click(view(screen, R.id.action_button))

        assertTrue(waitFor { TestApp.screen(activity) is SubscriptionsFragment })
        val args = TestApp.nav(activity).currentBackStackEntry!!.arguments!!
        assertEquals(productId, args.getString("productId"))
        assertEquals("offer-1", args.getString("offerToken"))
        assertEquals(SbsScreenLaunchSource.ProfileScreen, args.get("launchSource"))
    }

    /** When the store has no offer (the stand-in's answer), the premium row opens the premium service screen. */
    @Test
    fun withoutAnOfferThePremiumRowOpensThePremiumService() {
        val activity = AccountKit.startOnProfile()
        click(view(profile(activity), R.id.action_button))
        assertTrue(waitFor { TestApp.screen(activity) is PremiumServiceFragment })
    }
}
