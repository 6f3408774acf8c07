/*
 * Tests that drive the solver's inputs from MainActivity and follow each result into
 * RecognizeSuccessDialog or RecognizeFailedDialog. openAutoSolver starts the activity and waits
 * for the auto-solver screen, and the drawing tests then find its DrawFragment among its child
 * fragments. The drawing tests set the server's recognition answer before drawing.
 * solveInSuccessDialog checks that the dialog shows the LaTeX, presses Solve, and waits for both
 * the server's request log and the dialog's removal. The keyboard tests use SolverInKit.openInput
 * and tap keys found by their latexValue.
 */
package com.elvino.math.solverin

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.ui.auto_solver.AutoSolverFragment
import com.elvino.math.ui.components.DrawView
import com.elvino.math.ui.draw.DrawFragment
import com.elvino.math.ui.main_activity.MainActivity
import com.elvino.math.ui.result.recognize_fail.RecognizeFailedDialog
import com.elvino.math.ui.result.recognize_success.RecognizeSuccessDialog
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The solver's inputs from MainActivity as a user meets them: the auto-solver's Draw and Capture
 * tabs, recognition through the stand-in server's latex/app, the success dialog and its "Solve",
 * and the failure sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SolverInputTest {

    /**
     * Each caller gets a freshly started activity together with the AutoSolverFragment it is
     * showing.
     */
    private fun openAutoSolver(): Pair<MainActivity, AutoSolverFragment> {
        val activity = TestApp.start().get()
        SolverInKit.openAutoSolverScreen(activity)
        // Waits until the current screen is an AutoSolverFragment with a view, so the cast on the
        // next line cannot fail.
        assertTrue(TestApp.until { (TestApp.screen(activity) as? AutoSolverFragment)?.view != null })
        return activity to TestApp.screen(activity) as AutoSolverFragment
    }

    /** Solve in the success dialog (showing [latex]) sends the LaTeX on to the solver service. */
    private fun solveInSuccessDialog(activity: MainActivity, latex: String) {
        // The dialog is searched for again on every poll, because it may appear after the poll
        // starts.
        var dialog: RecognizeSuccessDialog? = null
        assertTrue("success dialog", SolverInKit.untilReal {
            dialog = SolverInKit.find<RecognizeSuccessDialog>(activity.supportFragmentManager)
            dialog?.view != null
        })
        // The dialog's WebView is read through its Robolectric shadow, and the data it last loaded
        // must contain the LaTeX.
        val shown = shadowOf(dialog!!.requireView().findViewById<WebView>(R.id.math_view)).lastLoadDataWithBaseURL
        assertTrue(shown.data, shown.data.contains(latex))
        // Pressing Solve starts the solving flow.
        dialog!!.requireView().findViewById<View>(R.id.btn_solve).performClick()
        // The ad stand-in loads nothing, so the free flow goes on to solving.
        assertTrue("solve requested", SolverInKit.untilReal { SolverInKit.requests().contains("v1/solvelatex") })
        // The dialog counts as closed once it is being removed or no longer added.
        assertTrue(SolverInKit.untilReal { dialog!!.isRemoving || !dialog!!.isAdded })
    }

    @Test
    fun drawnProblemIsRecognisedConfirmedAndSolved() {
        // The answer is set before drawing, so recognizing the drawing returns it.
        SolverInKit.recognitionAnswers("2x+3=7")
        val (activity, solver) = openAutoSolver()
        var draw: DrawFragment? = null
        // DrawFragment lives under the auto-solver's child fragment manager, not the activity's.
        assertTrue(TestApp.until { draw = SolverInKit.find(solver.childFragmentManager); draw?.view != null })
        val canvas = draw!!.requireView().findViewById<DrawView>(R.id.canvas)
        // The strokes are sent only after the canvas has been laid out with a width.
        assertTrue(TestApp.until { canvas.width > 0 })
        // Two strokes are drawn, a V and then a horizontal line, so the canvas is not blank.
        SolverInKit.stroke(canvas, 40f to 60f, 120f to 140f, 200f to 60f)
        SolverInKit.stroke(canvas, 240f to 100f, 320f to 100f)
        draw!!.requireView().findViewById<View>(R.id.btn_done).performClick()
        // The dialog must show exactly the answer set above.
        solveInSuccessDialog(activity, "2x+3=7")
    }

    @Test
    fun blankDrawingShowsTheFailureSheet() {
        // The same answer is set as in the drawn test, so the failure sheet below comes from the
        // blank canvas and not from a missing answer.
        SolverInKit.recognitionAnswers("2x+3=7")
        val (activity, solver) = openAutoSolver()
        var draw: DrawFragment? = null
        assertTrue(TestApp.until { draw = SolverInKit.find(solver.childFragmentManager); draw?.view != null })
        assertTrue(TestApp.until { draw!!.requireView().findViewById<DrawView>(R.id.canvas).width > 0 })
        // Nothing drawn: the recognition finds no math, and the failure sheet opens instead of the dialog.
        draw!!.requireView().findViewById<View>(R.id.btn_done).performClick()
        var sheet: RecognizeFailedDialog? = null
        // The sheet is looked up in the activity's fragment manager and may take up to 30 seconds
        // to appear.
        assertTrue(SolverInKit.untilReal { sheet = SolverInKit.find(activity.supportFragmentManager); sheet?.view != null })
        // The failure sheet is a navigation destination, not only a fragment.
        assertEquals(R.id.recognizeFailedDialog, TestApp.nav(activity).currentDestination?.id)
        // The sheet's title must be the recognize_failed_title string.
        assertEquals(activity.getString(R.string.recognize_failed_title), sheet!!.requireView().findViewById<TextView>(R.id.title).text.toString())
        // The success dialog must not have been shown alongside the sheet.
        assertTrue(SolverInKit.find<RecognizeSuccessDialog>(activity.supportFragmentManager) == null)
        // The skip control closes the sheet, and navigation goes back to the auto-solver.
        sheet!!.binding.tvOnBoardingSkip.performClick()
        assertTrue(TestApp.until { TestApp.nav(activity).currentDestination?.id == R.id.autoSolverFragment })
    }

    @Test
    fun typedProblemIsConfirmedAndSolved() {
        val activity = TestApp.start().get()
        val (input, keyboard) = SolverInKit.openInput(activity)
        // Each entry is a key's latexValue. Tapping them in order builds the LaTeX by
        // concatenation.
        val typed = listOf("x", "^", "2", "-", "4", "=", "0")
        // The pages are functions, letters, numbers: two switches bring the numbers.
        repeat(2) { SolverInKit.tap(keyboard.switchTypeKey) ; TestApp.until(2) { false } }
        // Waits for the "0" key on the number page to be laid out before tapping.
        assertTrue(TestApp.until { SolverInKit.key(keyboard, "0").width > 0 })
        typed.forEach { SolverInKit.tap(SolverInKit.key(keyboard, it)) }
        // The typed LaTeX is the pressed values joined: "x", "^", "2", "-", "4", "=", "0" gives
        // "x^2-4=0".
        assertEquals("x^2-4=0", input.inputView.typedLatex)
        // Send opens the success dialog with the typed LaTeX.
        SolverInKit.tap(keyboard.findViewById(R.id.key_send))
        solveInSuccessDialog(activity, "x^2-4=0")
    }

    @Test
    fun heldLetterKeyOpensItsCasesAndTypesThePickedOne() {
        val activity = TestApp.start().get()
        val (input, keyboard) = SolverInKit.openInput(activity)
        SolverInKit.tap(keyboard.switchTypeKey) // functions, then letters
        TestApp.until(2) { false }
        // The key object is looked up once and used for both the tap and the held gesture.
        val key = SolverInKit.key(keyboard, "a")
        // The held gesture uses screen coordinates, so the key must also be attached to the
        // window.
        assertTrue(TestApp.until { key.width > 0 && key.isAttachedToWindow })
        // A plain tap types the letter without opening the popup.
        SolverInKit.tap(key)
        assertEquals("a", input.inputView.typedLatex)

        // Held past its delay, the key opens the popup of its cases; moving onto "A" and releasing types it.
        val time = android.os.SystemClock.uptimeMillis()
        // Every event reuses the same time value, so they form one gesture. Each is placed at the
        // target's screen position and dispatched from the window's decor view. The vertical
        // offset is half the letter key's height for every target.
        fun touch(action: Int, view: View) {
            val at = IntArray(2).also(view::getLocationOnScreen)
            android.view.MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + key.height / 2f, 0)
                .also { activity.window.decorView.dispatchTouchEvent(it); it.recycle() }
        }
        touch(android.view.MotionEvent.ACTION_DOWN, key)
        // Advances the main looper's clock by 200 ms while the finger is still down, so the
        // delayed hold callback runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        // Robolectric records the latest popup window the app has shown.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup != null && popup.isShowing)
        val variants = (popup.contentView as com.elvino.math.OptionsView).keysContainer
        // The popup's keys list the lowercase case first, then the uppercase one.
        assertEquals(listOf("a", "A"), (0 until variants.childCount).map {
            variants.getChildAt(it).findViewById<TextView>(R.id.key_text).text.toString() })
        touch(android.view.MotionEvent.ACTION_MOVE, variants.getChildAt(1))
        // Moving onto the second key marks it selected before the release.
        assertTrue(variants.getChildAt(1).isSelected)
        touch(android.view.MotionEvent.ACTION_UP, variants.getChildAt(1))
        TestApp.until(1) { false }
        // The earlier tap gave "a", and the picked case adds "A".
        assertEquals("aA", input.inputView.typedLatex)
        // Releasing closes the popup.
        assertTrue(!popup.isShowing)
        // The popup's highlight stays on its own keys: a key drawn later still gets the plain background.
        val fresh = androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.keyboard_key_bg)
        // Fetches a new copy of the key background drawable and checks its color is white.
        assertEquals(android.graphics.Color.WHITE, (fresh as android.graphics.drawable.GradientDrawable).color!!.defaultColor)
    }
}
