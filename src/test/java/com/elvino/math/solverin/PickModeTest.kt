package com.elvino.math.solverin

import android.Manifest
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.chat.ChatTestKit
import com.elvino.math.ui.camera.CameraFragment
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
        System.clearProperty(CameraKit.FRAME_PROPERTY)
    }

    /** Taps the chat control that shows [text]. */
    private fun tapText(activity: MainActivity, text: String) {
        fun node() = ChatTestKit.nodes(activity).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        assertTrue("no $text", TestApp.until { node() != null })
        node()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun chatPicksAPhotoFromTheCamera() {
        SolverInKit.recognitionAnswers("x+1=2")
        val frame = CameraKit.frame("camera/problem.jpg")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val email = "pick-${System.nanoTime()}@example.com"
        val (activity, _, ticket) = ChatTestKit.ticketsTab(email, subscribe = false, ticketText = "Help with x")
        ChatTestKit.openChat(activity, ticket!!)
        ChatTestKit.click(activity, "pick_toggle")
        tapText(activity, activity.getString(R.string.snap_a_pic))

        assertTrue(TestApp.until { (TestApp.screen(activity) as? CameraFragment)?.view != null })
        val camera = TestApp.screen(activity) as CameraFragment
        val pick = camera.requireView().findViewById<android.view.View>(R.id.start_ticket_button)
        assertTrue(pick.visibility == android.view.View.VISIBLE)
        pick.performClick()
        // The camera closes and the chat holds the photo as the message's attachment.
        assertTrue(SolverInKit.untilReal {
            TestApp.nav(activity).currentDestination?.id == R.id.chat_fragment_new &&
                ChatTestKit.tagged(activity, "attachment") != null
        })
        val shown = ChatTestKit.texts(activity).first { it.startsWith("file:") }
        assertArrayEquals(frame.readBytes(), File(Uri.parse(shown).path!!).readBytes())
    }
}
