/*
 * Opens the two permission screens directly through navigation, as the chat and camera flows
 * would. The system request is answered by calling onRequestPermissionsResult with a chosen
 * result. Each test records the destination before navigating and expects to land on it again once
 * the answer is handled.
 */
package com.elvino.math.mainnav

import android.content.pm.PackageManager
import android.widget.TextView
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.ui.ticket.model.NoPick
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notification permission screen, and the camera screen when the permission is refused. */
@RunWith(RobolectricTestRunner::class)
class PermissionScreensTest {

    @Test
    fun theNotificationScreenResetsTheCountdownAndAsksForThePermission() {
        val activity = MainNavApp.start().get()
        val nav = TestApp.nav(activity)
        val from = nav.currentDestination?.id
        // Starting from zero makes it visible that opening the screen is what sets the countdown
        // back.
        TestApp.settings().setStartUpsCountDown(0)

        // As the chat opens it when notifications are off and the countdown has run out.
        nav.navigate(R.id.openNotificationPermission)
        TestApp.until(5) { activity.findViewById<TextView>(R.id.notification_perm_allow_i_v) != null }
        // Opening the screen alone restarts the countdown at 3, before any button is pressed.
        assertEquals(3, TestApp.settings().getStartUpsCountDown())

        activity.findViewById<TextView>(R.id.notification_perm_allow_i_v).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // Matched by its string, so the check does not depend on the Manifest constant being
        // present for the SDK level.
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        TestApp.until(5) { nav.currentDestination?.id == from }
        assertEquals(from, nav.currentDestination?.id)
    }

    @Test
    fun aRefusedCameraPermissionLeavesThePermissionScreen() {
        val activity = MainNavApp.start().get()
        val nav = TestApp.nav(activity)
        val from = nav.currentDestination?.id
        // pickMode and popUpTo are the same arguments the camera tab passes.
        nav.navigate(R.id.openCameraPermission, bundleOf("pickMode" to NoPick, "popUpTo" to R.id.main))
        TestApp.until(5) { activity.findViewById<TextView>(R.id.camera_perm_done_i_v) != null }

        activity.findViewById<TextView>(R.id.camera_perm_done_i_v).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // A refusal must still close the screen and return to the earlier destination without
        // opening the camera.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        TestApp.until(5) { nav.currentDestination?.id == from }
        assertEquals(from, nav.currentDestination?.id)
    }
}
