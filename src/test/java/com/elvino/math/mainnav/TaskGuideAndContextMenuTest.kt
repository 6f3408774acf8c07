/*
 * Drives MainActivity's overlays by sending actions to MainActivityVM and checking the views the
 * activity binds from that state. The guide test taps next until the coach-mark overlay hides. It
 * then checks the shown flag in settings, the ticket destination and that a later Start stays
 * hidden. The context-menu test opens a menu with an anchor and vertical bounds, reads the clipped
 * rectangle and corners from the view model's state, and checks that a tap on the overlay clears
 * that state and emits one dismissal.
 */
package com.elvino.math.mainnav

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.elvino.math.DismissContextMenu
import com.elvino.math.R
import com.elvino.math.TaskGuideAction
import com.elvino.math.TestApp
import com.elvino.math.ui.main_activity.ContextMenuAnchor
import com.elvino.math.ui.main_activity.MainActivityVM
import com.elvino.math.ui.main_activity.MenuCorners
import com.elvino.math.ui.main_activity.OpenContextMenu
import com.elvino.math.ui.main_activity.VerticalBounds
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first-task guide's coach marks and the context menu, drawn by MainActivity over the screens. */
@RunWith(RobolectricTestRunner::class)
class TaskGuideAndContextMenuTest {

    @Test
    fun theGuideGoesThroughItsStepsOpensTheTaskAndIsNotShownAgain() {
        val activity = MainNavApp.start().get()
        // A ViewModelProvider with the activity as owner returns the same instance the activity
        // observes, so actions sent here reach its overlays.
        val vm = ViewModelProvider(activity)[MainActivityVM::class.java]
        val overlay = activity.findViewById<View>(R.id.task_guide_overlay)
        val text = activity.findViewById<TextView>(R.id.task_guide_text)

        // As the first task's screen starts it.
        vm.onAction(TaskGuideAction.Start)
        TestApp.until(2) { overlay.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals("Step 1 of 9", text.text.toString())

        var taps = 0
        // The cap of 12 taps, above the nine steps the counter announces, stops a guide that never
        // hides from looping forever.
        while (overlay.visibility == View.VISIBLE && taps < 12) {
            activity.findViewById<View>(R.id.task_guide_next).performClick()
            // Lets each step's change apply before the visibility is checked again.
            TestApp.until(1) { false }
            taps++
        }
        assertEquals(View.GONE, overlay.visibility)
        assertTrue(TestApp.settings().isFirstTaskGuideShown())
        // The eighth step opened the guided task's screen.
        assertEquals(R.id.ticket_fragment, TestApp.nav(activity).currentDestination?.id)

        // With the shown flag now set in settings, a second Start must leave the overlay hidden.
        vm.onAction(TaskGuideAction.Start)
        TestApp.until(1) { false }
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun theContextMenuStaysInItsBoundsAndATapOutsideDismissesIt() {
        val activity = MainNavApp.start().get()
        val vm = ViewModelProvider(activity)[MainActivityVM::class.java]
        val dismissals = mutableListOf<DismissContextMenu>()
        // Launched before the menu opens so the dismissal emitted on the tap is caught; the
        // collector lives in the activity's lifecycle scope.
        activity.lifecycleScope.launch { activity.chatNavigator.contextMenuDismissals.collect { dismissals += it } }

        // The anchor spans y 40 to 300, while the vertical bounds allow only 100 to 250.
        vm.onAction(OpenContextMenu(
            ContextMenuAnchor(Rect(10f, 40f, 200f, 300f), MenuCorners(true, true, true, true)),
            listOf("Copy", "Delete"), Alignment.Start, VerticalBounds(100f, 250f),
        ))
        TestApp.until(1) { false }
        val overlay = activity.findViewById<View>(R.id.context_menu_overlay)
        val items = activity.findViewById<LinearLayout>(R.id.context_menu_items)
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(listOf("Copy", "Delete"), (0 until items.childCount).map { (items.getChildAt(it) as TextView).text.toString() })
        val menu = vm.state.value.contextMenu!!
        // Worked example: the top, 40, is raised to 100 and the bottom, 300, is lowered to 250.
        // Left 10 and right 200 stay unchanged.
        assertEquals(Rect(10f, 100f, 200f, 250f), menu.bounds)
        // All four corners were passed as true and come back false once the rectangle is clipped
        // at both ends.
        assertEquals(MenuCorners(false, false, false, false), menu.corners)

        overlay.performClick()
        TestApp.until(1) { false }
        assertEquals(View.GONE, overlay.visibility)
        assertNull(vm.state.value.contextMenu)
        // Exactly one dismissal, so the outside tap emits once.
        assertEquals(1, dismissals.size)
    }
}
