package com.elvino.math.onboarding

import androidx.viewpager2.widget.ViewPager2
import com.elvino.math.MessageSender
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity
import com.elvino.math.ui.ai_chat.AIChatFragment
import com.elvino.math.ui.ai_chat.ai_tutorial.AIChatTutorialFragment
import com.elvino.math.ui.main_activity.MainActivity
import com.rd.PageIndicatorView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The AI tutor as a user meets it: the chat with streamed answers, its free limit, the assistants and the tutorial. */
@RunWith(RobolectricTestRunner::class)
class AITutorTest {

    /** Starts the app past the onboarding and opens the AI chat (the bottom bar's AI tab destination). */
    private fun openChat(tutorialSeen: Boolean = true): MainActivity {
        presetSettings { it.isBoardingShowed = true; it.isInitialAIScreenShown = tutorialSeen }
        val activity = startApp().get()
        TestApp.nav(activity).navigate(R.id.aiChatFragment)
        assertTrue(TestApp.until(20) { ComposeNodes.tagged(activity, "ai_chat_input") != null || ComposeNodes.tagged(activity, "ai_chat_start_button") != null })
        return activity
    }

    private fun ask(activity: MainActivity, question: String) {
        val vm = (TestApp.screen(activity) as AIChatFragment).viewModelDelegate.value
        ComposeNodes.type(ComposeNodes.tagged(activity, "ai_chat_input")!!, question)
        assertTrue("typed: ${vm.state.value.fieldState}", TestApp.until(10) {
            ComposeNodes.isEnabled(ComposeNodes.tagged(activity, "ai_chat_action")!!)
        })
        ComposeNodes.click(ComposeNodes.tagged(activity, "ai_chat_action")!!)
        assertTrue("sent: ${vm.state.value.fieldState}", TestApp.until(10) { shows(activity, question) })
    }

    private fun shows(activity: MainActivity, text: String) = ComposeNodes.texts(activity).any { it.contains(text) }

    /** Waits until the screen shows [text]; the failure names what it showed instead. */
    private fun awaitText(activity: MainActivity, text: String, seconds: Int = 60) =
        assertTrue("\"$text\" not in ${ComposeNodes.texts(activity)}", TestApp.until(seconds) { shows(activity, text) })

    @Test
    fun theTutorialOpensFromTheStartScreenAndPages() {
        val activity = openChat(tutorialSeen = false)
        assertTrue(shows(activity, activity.getString(R.string.ai_chat_start_tutorial_message_1)))
        ComposeNodes.click(ComposeNodes.tagged(activity, "ai_chat_start_tutorial_icon")!!)
        assertTrue(TestApp.until(10) { TestApp.screen(activity) is AIChatTutorialFragment })
        val view = TestApp.screen(activity)!!.requireView()
        val pager = view.findViewById<ViewPager2>(R.id.boarding_pager)
        val indicator = view.findViewById<PageIndicatorView>(R.id.page_indicator)
        assertEquals(3, indicator.count)
        view.findViewById<android.view.View>(R.id.tv_next).performClick()
        TestApp.until(2) { false }
        assertEquals(1, pager.currentItem)
        assertEquals(1, indicator.selection)
        view.findViewById<android.view.View>(R.id.tv_next).performClick()
        view.findViewById<android.view.View>(R.id.tv_next).performClick()
        // Past the last page the tutorial closes, back to the chat.
        assertTrue(TestApp.until(10) { TestApp.nav(activity).currentDestination?.id == R.id.aiChatFragment })
    }
}
