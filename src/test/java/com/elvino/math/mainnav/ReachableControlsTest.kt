package com.elvino.math.mainnav

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvino.math.ComposeTree
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.chat.ChatTestKit
import com.elvino.math.onboarding.presetSettings
import com.elvino.math.solverin.SolverInKit
import com.elvino.math.ui.auto_solver.AutoSolverFragment
import com.elvino.math.ui.components.DrawView
import com.elvino.math.ui.draw.DrawFragment
import com.elvino.math.ui.main_activity.MainActivity
import com.elvino.math.ui.result.recognize_success.RecognizeSuccessDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * On a phone-sized screen the controls of the main jobs lie inside the window and above the bottom
 * bar, and a finger's tap, sent through the activity's window, reaches them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReachableControlsTest {

    /** The lowest y of the window that a finger reaches: the bar's top while it shows. */
    private fun limit(activity: MainActivity): Int {
        val bar = activity.findViewById<View>(R.id.bottom_bar)
        return if (bar.isShown) IntArray(2).also(bar::getLocationInWindow)[1] else activity.window.decorView.height
    }

    private fun reachable(activity: MainActivity, at: Pair<Float, Float>) =
        at.first in 0f..activity.window.decorView.width.toFloat() && at.second in 0f..limit(activity).toFloat()

    private fun centre(view: View) = IntArray(2).also(view::getLocationInWindow)
        .let { it[0] + view.width / 2f to it[1] + view.height / 2f }

    /** A press and release at the control's centre, sent to the window's decor view, once it lies above the bar. */
    private fun tap(activity: MainActivity, centre: () -> Pair<Float, Float>) {
        TestApp.until(5) { reachable(activity, centre()) }
        val (x, y) = centre()
        assertTrue("($x, $y) is not above ${limit(activity)}", reachable(activity, x to y))
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time, action, x, y, 0).also { activity.window.decorView.dispatchTouchEvent(it); it.recycle() }
        }
        TestApp.until(1) { false }
    }

    private fun tap(activity: MainActivity, view: View) = tap(activity) { centre(view) }

    private fun tap(activity: MainActivity, tag: String) =
        tap(activity) { ComposeTree.tagged(activity, tag)!!.boundsInWindow.center.let { it.x to it.y } }

    @Test
    fun theMainJobsControlsLieAboveTheBarAndTapsReachThem() {
        SolverInKit.recognitionAnswers("2x+3=7")
        presetSettings { it.isBoardingShowed = true; it.isInitialAIScreenShown = true }
        val (activity, _, _) = ChatTestKit.ticketsTab("reach@example.com", subscribe = false)
        val nav = TestApp.nav(activity)
        // Experts: Create new task runs its gate, the paywall for a user without a subscription.
        assertTrue(TestApp.until { activity.findViewById<View>(R.id.bottom_bar).isShown })
        assertTrue(R.id.paywallFragment in ChatTestKit.requestedDestinations(activity) { tap(activity, "create_task") })

        // AI tutor: the question typed in the field goes out with the send action.
        nav.navigate(R.id.openAIChat)
        assertTrue(ChatTestKit.realTime { ComposeTree.tagged(activity, "ai_chat_input") != null })
        tap(activity, "ai_chat_input")
        ComposeTree.type(activity, "ai_chat_input", "What is 3 plus 4?")
        tap(activity, "ai_chat_action")
        assertTrue(ChatTestKit.realTime { ComposeTree.texts(activity).any { "You asked: What is 3 plus 4?" in it } })

        // The regular paywall: a plan is picked.
        nav.navigate(R.id.subscriptionsFragment)
        fun plans() = TestApp.screen(activity)?.view?.findViewById<View>(R.id.legal_section)?.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(TestApp.until { plans()?.adapter?.itemCount == 4 && plans()!!.childCount > 1 })
        // The first plan shown that is not the selected one.
        val plan = (0 until plans()!!.childCount).map { plans()!!.getChildAt(it) }.first { !it.isSelected }
        val position = plans()!!.getChildAdapterPosition(plan)
        tap(activity, plan)
        assertTrue(TestApp.until { plans()!!.findViewHolderForAdapterPosition(position)?.itemView?.isSelected == true })
        val legal = TestApp.screen(activity)!!.requireView().findViewById<View>(R.id.legal_section)
        listOf(R.id.primary_button, R.id.secondary_button)
            .forEach { assertTrue(reachable(activity, centre(legal.findViewById<View>(it)))) }

        // Draw: the tools show above the bar; a stroke drawn, Done recognises it.
        nav.navigate(R.id.openAutoSolver)
        var draw: DrawFragment? = null
        assertTrue(TestApp.until {
            draw = (TestApp.screen(activity) as? AutoSolverFragment)?.let { SolverInKit.find(it.childFragmentManager) }
            draw?.view?.findViewById<DrawView>(R.id.canvas)?.width?.let { it > 0 } == true &&
                activity.findViewById<View>(R.id.bottom_bar).isShown
        })
        val view = draw!!.requireView()
        SolverInKit.stroke(view.findViewById(R.id.canvas), 40f to 60f, 120f to 140f, 200f to 60f)
        SolverInKit.stroke(view.findViewById(R.id.canvas), 240f to 100f, 320f to 100f)
        listOf(R.id.btn_draw, R.id.btn_eraser, R.id.rubber_img, R.id.btn_undo, R.id.btn_redo, R.id.btn_clear)
            .forEach { assertTrue(reachable(activity, centre(view.findViewById<View>(it)))) }
        tap(activity, view.findViewById<View>(R.id.btn_done))
        assertTrue("at ${activity.resources.getResourceEntryName(nav.currentDestination!!.id)}",
            ChatTestKit.realTime { SolverInKit.find<RecognizeSuccessDialog>(activity.supportFragmentManager)?.view != null })
    }
}
