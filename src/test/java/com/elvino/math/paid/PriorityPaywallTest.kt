/*
 * Drives the two priority paywalls from the signed-in app. Each test waits until its screen shows
 * a list of two plans before pressing anything. On the plain screen, Subscribe finishes the
 * activity and leaves no priority stored. On the discount screen, close first asks in a dialog.
 * Declining keeps the activity running; confirming finishes it, and the subscription launch count
 * is then 1.
 */
package com.elvino.math.paid

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.elvino.math.OpenPriorityDiscountArgs
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.ui.priority.discount.PriorityDiscountFragment
import com.elvino.math.ui.priority.normal.PriorityFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The priority paywalls: their plans; Subscribe and close end by finishing their activity, granting nothing. */
@RunWith(RobolectricTestRunner::class)
class PriorityPaywallTest {

    @Test
    fun priorityShowsItsPlansAndSubscribeEndsTheActivityWithoutPriority() {
        PaidAccounts.signIn()
        TestApp.settings().isBoardingShowed = true
        val activity = TestApp.start().get()
        TestApp.nav(activity).navigate(R.id.priorityFragment)
        fun list() = TestApp.screen(activity)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        // Both the screen type and a filled adapter are awaited, because the plans arrive after
        // the fragment is created.
        assertTrue(TestApp.until { TestApp.screen(activity) is PriorityFragment && list()?.adapter?.itemCount == 2 })
        assertFalse(activity.isFinishing)

        TestApp.screen(activity)!!.requireView().findViewById<View>(R.id.subscribe_button).performClick()
        assertTrue(TestApp.until { activity.isFinishing })
        // The `== true` comparison counts a missing billingData2 as no priority too.
        assertFalse(TestApp.settings().billingData2?.hasPriority == true)
    }

    @Test
    fun priorityDiscountOpensByItsActionAndClosesOnlyAfterTheDialogIsConfirmed() {
        PaidAccounts.signIn()
        TestApp.settings().isBoardingShowed = true
        val activity = TestApp.start().get()
        TestApp.nav(activity).navigate(OpenPriorityDiscountArgs(SbsScreenLaunchSource.Toolbar))
        fun list() = TestApp.screen(activity)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(TestApp.until { TestApp.screen(activity) is PriorityDiscountFragment && list()?.adapter?.itemCount == 2 })

        TestApp.screen(activity)!!.requireView().findViewById<View>(R.id.btn_close).performClick()
        // This wait is not asserted. If no dialog appears, the cast on the next line fails
        // instead.
        TestApp.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The condition never holds, so this only lets the looper run for a while, giving a late
        // finish the chance to show up before the check.
        TestApp.until(2) { false }
        assertFalse(activity.isFinishing)

        TestApp.screen(activity)!!.requireView().findViewById<View>(R.id.btn_close).performClick()
        TestApp.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(TestApp.until { activity.isFinishing })
        // Expects a launch count of 1 after this single navigation to the discount screen.
        assertEquals(1, TestApp.settings().subsLaunchCount)
    }
}
