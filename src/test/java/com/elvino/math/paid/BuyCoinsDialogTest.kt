/*
 * Opens the coins dialog through its navigation action, tries to buy, closes it, and checks the
 * result it hands back to its caller. The result listener has to be registered before the
 * navigation so that the dialog's answer is caught. With billing unpaid, confirming only shows the
 * unavailable-feature toast. Closing then sends KEY_IS_PURCHASED as false, and the coin balance
 * stays at 0.
 */
package com.elvino.math.paid

import android.view.View
import com.elvino.math.OpenBuyCoinsDialogV2
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource
import com.elvino.math.ui.buy_coins.BuyCoinsFragmentV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The coins dialog opened by its action returns to its caller whether coins were bought: not, with billing unpaid. */
@RunWith(RobolectricTestRunner::class)
class BuyCoinsDialogTest {

    @Test
    fun coinsDialogReturnsNotPurchasedWhenClosed() {
        PaidAccounts.signIn()
        TestApp.settings().isBoardingShowed = true
        val activity = TestApp.start().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        var purchased: Boolean? = null
        // The listener is registered on the nav host's child fragment manager, which hosts the
        // dialog, under the request key the dialog answers with. The activity is its lifecycle
        // owner.
        host.childFragmentManager.setFragmentResultListener("BuyCoinsFragmentV2Result", activity) { _, result ->
            purchased = result.getBoolean("KEY_IS_PURCHASED")
        }
        TestApp.nav(activity).navigate(OpenBuyCoinsDialogV2(CoinsScreenLaunchSource.Undefined))
        fun dialog() = host.childFragmentManager.fragments.filterIsInstance<BuyCoinsFragmentV2>().firstOrNull()
        assertTrue(TestApp.until { dialog()?.view != null })

        // Confirming with billing unpaid buys nothing and sends no result yet. The toast is the
        // only sign that it happened.
        dialog()!!.requireView().findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(activity.getString(R.string.not_available_feature), ShadowToast.getTextOfLatestToast())
        // Closing is what delivers the result, so the wait after this click ends only once the
        // listener has run.
        dialog()!!.requireView().findViewById<View>(R.id.close_button).performClick()
        assertTrue(TestApp.until { purchased != null })
        assertEquals(false, purchased)
        assertEquals(0, TestApp.settings().coinsBalance)
    }
}
