package com.elvino.math.solverin

import android.view.View
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.ui.auto_solver.AutoSolverFragment
import com.elvino.math.ui.components.DrawView
import com.elvino.math.ui.draw.DrawFragment
import com.elvino.math.ui.result.recognize_success.RecognizeSuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The editing rules the inputs rest on: the keyboard's caret and delete, the canvas's undo/redo/clear. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SolverInputRulesTest {

    @Test
    fun keyboardEditsAtTheCaretAndDeletesWholeCommands() {
        val activity = TestApp.start().get()
        val (input, keyboard) = SolverInKit.openInput(activity)
        fun press(latex: String) = SolverInKit.tap(SolverInKit.key(keyboard, latex))
        fun action(id: Int) = SolverInKit.tap(keyboard.findViewById<View>(id))

        // Sending an empty field does nothing.
        action(R.id.key_send)
        TestApp.until(1) { false }
        assertNull(SolverInKit.find<RecognizeSuccessDialog>(input.childFragmentManager))

        // Functions page first: \\pi is one unit for the caret and for delete.
        assertTrue(TestApp.until { SolverInKit.key(keyboard, "\\pi").width > 0 })
        press("\\pi")
        press("\\sqrt")
        assertEquals("\\pi\\sqrt", input.inputView.typedLatex)
        action(R.id.key_go_left)
        action(R.id.key_delete)
        assertEquals("\\sqrt", input.inputView.typedLatex)
        press("\\pi")
        action(R.id.key_go_right)
        action(R.id.key_go_right) // already at the end: stays
        press("\\ln")
        assertEquals("\\pi\\sqrt\\ln", input.inputView.typedLatex)
        repeat(5) { action(R.id.key_delete) } // stops at the start
        assertEquals("", input.inputView.typedLatex)
    }

    @Test
    fun canvasUndoRedoAndClearFollowTheirRules() {
        val activity = TestApp.start().get()
        SolverInKit.openAutoSolverScreen(activity)
        assertTrue(TestApp.until { (TestApp.screen(activity) as? AutoSolverFragment)?.view != null })
        val solver = TestApp.screen(activity) as AutoSolverFragment
        var draw: DrawFragment? = null
        assertTrue(TestApp.until { draw = SolverInKit.find(solver.childFragmentManager); draw?.view != null })
        val root = draw!!.requireView()
        val canvas = root.findViewById<DrawView>(R.id.canvas)
        assertTrue(TestApp.until { canvas.width > 0 })
        val undo = root.findViewById<View>(R.id.btn_undo)
        val redo = root.findViewById<View>(R.id.btn_redo)
        TestApp.until(1) { false }
        assertFalse(undo.isEnabled)

        SolverInKit.stroke(canvas, 10f to 10f, 80f to 80f)
        SolverInKit.stroke(canvas, 90f to 10f, 10f to 90f)
        TestApp.until(1) { false }
        assertEquals(2, canvas.paths.size)
        assertTrue(undo.isEnabled)

        undo.performClick()
        TestApp.until(1) { false }
        assertEquals(1, canvas.paths.size)
        assertTrue(redo.isEnabled)
        redo.performClick()
        assertEquals(2, canvas.paths.size)

        // A new stroke after an undo drops the redo history.
        undo.performClick()
        SolverInKit.stroke(canvas, 30f to 30f, 60f to 30f)
        TestApp.until(1) { false }
        assertFalse(redo.isEnabled)
        assertEquals(2, canvas.paths.size)

        // Clear empties the canvas; undo on the empty canvas brings the whole drawing back.
        root.findViewById<View>(R.id.btn_clear).performClick()
        assertEquals(0, canvas.paths.size)
        undo.performClick()
        assertEquals(2, canvas.paths.size)

        // The eraser: its strokes are kept as clearing strokes.
        root.findViewById<View>(R.id.btn_eraser).performClick()
        TestApp.until(2) { false }
        SolverInKit.stroke(canvas, 10f to 50f, 90f to 50f)
        assertTrue(canvas.paths.values.last().xfermode != null)
    }
}
