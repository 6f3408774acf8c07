package com.elvino.math.mainnav

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elvino.math.ComposeTree
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.data.model.main.auth.User
import com.elvino.math.ui.ticket.model.NoPick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The bottom bar's tabs lead to their screens (here the
 * NavController's destination is checked), the bar hides where the screen says so. Without camera permission the camera tab asks for it
 * first, and once it is given the auto-solver opens.
 */
@RunWith(RobolectricTestRunner::class)
class BottomBarTest {

    @Test
    fun theTabsOpenTheirScreensAndTheCameraAsksForPermissionFirst() {
        val token = ServerUser.signUp().token
        // The splash opens the camera, which has its permission; the user goes to the tickets tab
        // and takes the permission back in the system's settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = MainNavApp.start {
            TestApp.settings().setBoardingShowed(true)
            TestApp.settings().setProfile(User(uuid = token))
        }.get()
        val nav = TestApp.nav(activity)
        nav.navigate(R.id.openTickets)
        assertTrue(TestApp.until(5) { nav.currentDestination?.id == R.id.ticket_fragment })
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        val bar = activity.findViewById<LinearLayout>(R.id.bottom_bar)
        val labels = (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("Calculator", "Knowledge", "Experts", "AI tutor", "Profile"), labels)

        fun tap(index: Int) {
            bar.getChildAt(index).performClick()
            TestApp.until(5) { false }
        }
        tap(4)
        assertEquals(R.id.profileFragment, nav.currentDestination?.id)
        tap(1)
        assertEquals(R.id.knowledgeFragment, nav.currentDestination?.id)
        // Knowledge hides the bar; its back arrow returns to the profile, where the bar shows again.
        assertTrue(TestApp.until(5) { bar.visibility == View.GONE })
        assertTrue(ComposeTree.clickText(activity, activity.getString(R.string.action_back)))
        assertTrue(TestApp.until(5) { nav.currentDestination?.id == R.id.profileFragment })
        assertTrue(TestApp.until(5) { bar.visibility == View.VISIBLE })
        tap(3)
        assertEquals(R.id.aiChatFragment, nav.currentDestination?.id)
        tap(2)
        assertEquals(R.id.ticket_fragment, nav.currentDestination?.id)

        // The camera tab without permission: the permission screen, for no pick, back to the root.
        tap(0)
        assertEquals(R.id.cameraPermissionFragment, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry?.arguments
        assertEquals(NoPick, args?.getParcelable("pickMode"))
        assertEquals(R.id.main, args?.getInt("popUpTo"))

        // Allow: the system asks; once it grants, the auto-solver opens in place of the stack.
        activity.findViewById<TextView>(R.id.camera_perm_done_i_v).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        TestApp.until(5) { nav.currentDestination?.id == R.id.autoSolverFragment }
        assertEquals(R.id.autoSolverFragment, nav.currentDestination?.id)
        assertNull(nav.previousBackStackEntry)

        // With permission the camera tab goes straight to the auto-solver.
        tap(2)
        tap(0)
        assertEquals(R.id.autoSolverFragment, nav.currentDestination?.id)
    }
}
