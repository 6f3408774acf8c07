/*
 * Tests the chat's pick mode. In an opened chat, the pick toggle and a labelled menu entry lead to
 * the camera, the draw screen or the typed input. The result comes back to chat_fragment_new as a
 * file Uri that appears among the Compose texts. tapText finds a Compose node by its text and
 * clicks its nearest clickable ancestor. attached waits for the chat and a matching file Uri. The
 * camera test sets the recognition answer and grants the CAMERA permission before the camera
 * opens. The second test picks twice in one chat and checks that the formula replaces the drawing.
 */
package com.elvino.math.solverin

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.elvino.math.ComposeTree
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.chat.ChatTestKit
import com.elvino.math.ui.camera.CameraFragment
import com.elvino.math.ui.components.DrawView
import com.elvino.math.ui.components.keyboard.MainKeyboardView
import com.elvino.math.ui.draw.DrawFragment
import com.elvino.math.ui.input.InputFragment
import com.elvino.math.ui.main_activity.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Pick mode: the chat opens the camera to pick a picture, which comes back as the chat's attachment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickModeTest {

    @After
    fun noFrame() {
        // The camera test sets this JVM-wide property through CameraKit.frame, so it is cleared
        // after every test.
        System.clearProperty(CameraKit.FRAME_PROPERTY)
    }

    /** Taps the chat control that shows [text]. */
    private fun tapText(activity: MainActivity, text: String) {
        // node() searches the tree again on each call because the Compose tree can be rebuilt
        // between polls. The node that carries the text may not be clickable itself, so
        // generateSequence climbs the parents to the first one with an OnClick action. The result
        // is null if the text is absent or no ancestor is clickable.
        fun node() = ComposeTree.nodes(activity).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        // Waits for TestApp.until's default time for the control to appear and fails with the
        // missing text as its message.
        assertTrue("no $text", TestApp.until { node() != null })
        // The click is made by invoking the semantics action directly, not through touch events.
        node()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun chatPicksAPhotoFromTheCamera() {
        // The answer is set on the server before the camera opens, so any recognition done on the
        // way returns it.
        SolverInKit.recognitionAnswers("x+1=2")
        val frame = CameraKit.frame("camera/problem.jpg")
        // Granting the permission first lets the camera screen open without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // nanoTime makes the account new on every run, so data left on the shared server by
        // earlier runs cannot match.
        val email = "pick-${System.nanoTime()}@example.com"
        val (activity, _, ticket) = ChatTestKit.ticketsTab(email, subscribe = false, ticketText = "Help with x")
        ChatTestKit.openChat(activity, ticket!!)
        ComposeTree.click(activity, "pick_toggle")
        tapText(activity, activity.getString(R.string.snap_a_pic))

        assertTrue(TestApp.until { (TestApp.screen(activity) as? CameraFragment)?.view != null })
        val camera = TestApp.screen(activity) as CameraFragment
        // In pick mode this button must be visible, and pressing it takes the frame.
        val pick = camera.requireView().findViewById<android.view.View>(R.id.start_ticket_button)
        assertTrue(pick.visibility == android.view.View.VISIBLE)
        pick.performClick()
        // The camera closes and the chat holds the photo as the message's attachment.
        assertTrue(SolverInKit.untilReal {
            TestApp.nav(activity).currentDestination?.id == R.id.chat_fragment_new &&
                ComposeTree.tagged(activity, "attachment") != null
        })
        // The attachment shows up as the first Compose text that is a file Uri.
        val shown = ComposeTree.texts(activity).first { it.startsWith("file:") }
        // Equal bytes mean the attachment file holds the camera's frame unchanged.
        assertArrayEquals(frame.readBytes(), File(Uri.parse(shown).path!!).readBytes())
    }

    /** The picture file that the chat's attachment names, once the pick has come back to the chat. */
    private fun attached(activity: MainActivity, prefix: String): File {
        // Polls for up to 30 seconds until the chat is showing again and some file Uri whose path
        // contains "/" plus the prefix appears. Matching on the slash ties the prefix to the start
        // of a path segment.
        assertTrue(SolverInKit.untilReal {
            TestApp.nav(activity).currentDestination?.id == R.id.chat_fragment_new &&
                ComposeTree.texts(activity).any { it.startsWith("file:") && it.contains("/$prefix") }
        })
        // The texts are read again after the wait, and the first matching Uri is turned into a
        // file path.
        return File(Uri.parse(ComposeTree.texts(activity).first { it.startsWith("file:") && it.contains("/$prefix") }).path!!)
    }

    @Test
    fun chatPicksADrawingAndATypedFormula() {
        // This is a fresh account and chat, separate from the camera test.
        val (activity, _, ticket) = ChatTestKit.ticketsTab("pick-${System.nanoTime()}@example.com", subscribe = false, ticketText = "Help with y")
        ChatTestKit.openChat(activity, ticket!!)

        ComposeTree.click(activity, "pick_toggle")
        tapText(activity, activity.getString(R.string.draw_a_task))
        assertTrue(TestApp.until { (TestApp.screen(activity) as? DrawFragment)?.view != null })
        val draw = TestApp.screen(activity) as DrawFragment
        val canvas = draw.requireView().findViewById<DrawView>(R.id.canvas)
        // The strokes are sent only after layout has given the canvas a size.
        assertTrue(TestApp.until { canvas.width > 0 })
        // Sends one V-shaped stroke through three points in view coordinates.
        SolverInKit.stroke(canvas, 40f to 60f, 120f to 140f, 200f to 60f)
        draw.requireView().findViewById<View>(R.id.btn_done).performClick()
        // The drawing comes back as a picture with the stroke on it (dark pixels on white).
        val drawing = attached(activity, "drawing").readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // getPixels fills the array row by row, using the bitmap's width as the stride.
        val pixels = IntArray(drawing.width * drawing.height).also { drawing.getPixels(it, 0, drawing.width, 0, 0, drawing.width, drawing.height) }
        // The picture must have both dark pixels (red below 128) and light ones (red above 200),
        // so a blank picture and an all-dark one both fail.
        assertTrue(pixels.any { Color.red(it) < 128 } && pixels.any { Color.red(it) > 200 })

        ComposeTree.click(activity, "pick_toggle")
        tapText(activity, activity.getString(R.string.math_keyboard))
        assertTrue(TestApp.until { (TestApp.screen(activity) as? InputFragment)?.view != null })
        val input = TestApp.screen(activity) as InputFragment
        val keyboard = input.requireView().findViewById<MainKeyboardView>(R.id.input_field)
        // Two page switches, each followed by two seconds for the page to settle, before waiting
        // for the "x" key to be laid out.
        repeat(2) { SolverInKit.tap(keyboard.switchTypeKey); TestApp.until(2) { false } }
        assertTrue(TestApp.until { SolverInKit.key(keyboard, "x").width > 0 })
        SolverInKit.tap(SolverInKit.key(keyboard, "x"))
        // Send hands the typed formula back to the chat as a picture.
        SolverInKit.tap(keyboard.findViewById(R.id.key_send))
        // The formula comes back as a picture, in place of the drawing.
        assertTrue(attached(activity, "formula").readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) } != null)
        // No text names the drawing any more, so the chat holds only one attachment at a time.
        assertTrue(ComposeTree.texts(activity).none { it.contains("/drawing") })
    }
}
