package com.elvino.math.onboarding

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.viewpager2.widget.ViewPager2
import com.elvino.math.MessageSender
import com.elvino.math.ComposeTree
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity
import com.elvino.math.ui.ai_chat.AIChatFragment
import com.elvino.math.ui.ai_chat.ai_tutorial.AIChatTutorialFragment
import com.elvino.math.ui.main_activity.MainActivity
import com.elvino.math.knowledge.serverDown
import com.rd.PageIndicatorView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The AI tutor as a user meets it: the chat with streamed answers, its free limit, the assistants and the tutorial. */
@RunWith(RobolectricTestRunner::class)
class AITutorTest {

    /** Starts the app past the onboarding and opens the AI chat (the bottom bar's AI tab destination). */
    private fun openChat(tutorialSeen: Boolean = true): MainActivity {
        presetSettings { it.isBoardingShowed = true; it.isInitialAIScreenShown = tutorialSeen; it.urlsConfig = storedUrls() }
        val activity = startApp().get()
        val nav = TestApp.nav(activity)
        val expected = if (tutorialSeen) "ai_chat_input" else "ai_chat_start_button"
        // The start may still route on (main screens) after the splash: open the chat once it has.
        assertTrue("no $expected in ${ComposeTree.texts(activity)}", waitReal(60) {
            if (nav.currentDestination?.id != R.id.aiChatFragment) nav.navigate(R.id.openAIChat)
            ComposeTree.tagged(activity, expected) != null
        })
        return activity
    }

    /** The server addresses as a returning user's settings hold them (as TestApp.start stores them). */
    private fun storedUrls(): com.elvino.math.data.model.common.remote_config.BaseURLsConfig {
        val local = "http://127.0.0.1:${com.elvino.math.TestServer.HTTP_PORT}/"
        val socket = "http://127.0.0.1:${com.elvino.math.TestServer.SOCKET_PORT}/"
        val api = com.elvino.math.TestServer.API_URL
        return com.elvino.math.data.model.common.remote_config.BaseURLsConfig(api, api, socket, socket,
            local + "event/bulk/", local + "event/bulk/", local, local + "push/api/", local)
    }

    private fun ask(activity: MainActivity, question: String) {
        val vm = (TestApp.screen(activity) as AIChatFragment).viewModelDelegate.value
        ComposeTree.type(ComposeTree.tagged(activity, "ai_chat_input")!!, question)
        assertTrue("typed: ${vm.state.value.fieldState}", waitReal(30) {
            ComposeTree.isEnabled(ComposeTree.tagged(activity, "ai_chat_action")!!)
        })
        ComposeTree.click(ComposeTree.tagged(activity, "ai_chat_action")!!)
        assertTrue("sent: ${vm.state.value.fieldState}", waitReal(30) { shows(activity, question) })
    }

    private fun shows(activity: MainActivity, text: String) = ComposeTree.texts(activity).any { it.contains(text) }

    /** Waits (real time) until the screen shows [text]; the failure names what it showed instead. */
    private fun awaitText(activity: MainActivity, text: String, seconds: Int = 60) =
        assertTrue("\"$text\" not in ${ComposeTree.texts(activity)}", waitReal(seconds) { shows(activity, text) })

    private fun inputEnabled(activity: MainActivity) =
        ComposeTree.tagged(activity, "ai_chat_input")?.let { ComposeTree.isEnabled(it) } == true

    /** The stand-in server's admin switch: the backend, and with it the AI model, down (503) or back. */
    @Test
    fun twoQuestionsGetStreamedRepliesThatAreStoredAndShownAfterARestart() {
        val activity = openChat()
        ask(activity, "What is 2 plus 2?")
        awaitText(activity, "You asked: What is 2 plus 2? In other words, What is 2 plus 2?", 60)
        assertTrue(waitReal(60) { inputEnabled(activity) })
        ask(activity, "Can you explain my fractions?")
        awaitText(activity, "In other words, Can I explain your fractions?", 60)
        // Each question and its reply went to the usage store.
        assertTrue(waitReal(30) { aiUsageMentioning("Can I explain your fractions?") > 0 })
        assertTrue(aiUsageMentioning("What is 2 plus 2?") > 0)

        // A new start of the app shows the stored conversation.
        val second = openChat()
        awaitText(second, "You asked: What is 2 plus 2?", 20)
        assertTrue(shows(second, "Can you explain my fractions?"))
        assertTrue(shows(second, "In other words, Can I explain your fractions?"))
    }

    @Test
    fun stopHaltsAReply() {
        System.setProperty("stub.ai.delay.ms", "200")
        try {
            val activity = openChat()
            val words = (1..40).joinToString(" ") { "word$it" }
            ask(activity, words)
            awaitText(activity, "You asked: word1", 60)
            // While the reply streams the action button is Stop, and says so (its icon is a plain shape).
            val stop = ComposeTree.tagged(activity, "ai_chat_action")!!
            assertEquals(listOf("Stop"), stop.config.getOrNull(SemanticsProperties.Text)?.map { it.text })
            ComposeTree.click(stop)
            // The halted reply is kept as far as it came, marked (" !" after its time) as not finished.
            fun reply() = ComposeTree.texts(activity).let { t -> t.indexOfFirst { it.startsWith("You asked:") }.let { i -> t.getOrNull(i) to t.getOrNull(i + 1) } }
            assertTrue("${ComposeTree.texts(activity)}", waitReal(30) { reply().second?.endsWith("!") == true })
            val stopped = reply().first
            // No more words arrive (the stand-in sends one each 200 ms).
            waitReal(3) { false }
            assertEquals(stopped, reply().first)
            assertFalse(shows(activity, "In other words"))
            // The field is back to sending a new question.
            assertTrue(inputEnabled(activity))
        } finally {
            System.clearProperty("stub.ai.delay.ms")
        }
    }

    @Test
    fun theReplyAfterTheFreeLimitIsTheBillingMessageThatOpensThePaywall() {
        // Stored once the first start has emptied the store (it would empty them too).
        awaitFirstStartCheck()
        // Six replies already given (free limit 5 from the Remote Config defaults: the count of
        // replies is capped at limit + 1).
        val store = TestApp.graph().aiChatMessageStore.get()
        runBlocking {
            store.insertMessages(Array(6) { i ->
                AIChatMessageEntity("answer-$i", "Answer $i", MessageSender.AIAssistant, 1_000L + i)
            })
        }
        val activity = openChat()
        ask(activity, "One more question")
        awaitText(activity, activity.getString(R.string.ai_chat_billing_message), 60)
        assertFalse(shows(activity, "You asked: One more question"))
        ComposeTree.click(ComposeTree.tagged(activity, "ai_chat_billing")!!)
        assertTrue(waitReal(30) { TestApp.nav(activity).currentDestination?.id == R.id.aiSubscriptionsFragment })
    }

    @Test
    fun anAssistantFromTheListOpensItsChat() {
        presetSettings { it.isBoardingShowed = true; it.isInitialAIScreenShown = true; it.isAITarget = true; it.urlsConfig = storedUrls() }
        val activity = startApp().get()
        // The assistants tab of the main screens.
        TestApp.nav(activity).navigate(R.id.openAIAssistants)
        assertTrue(waitReal(60) { ComposeTree.clickText(activity, "Geometry tutor") })
        assertTrue("at ${TestApp.nav(activity).currentDestination?.label}: ${TestApp.screen(activity)}", waitReal(30) {
            TestApp.nav(activity).currentDestination?.id == R.id.aiChatFragment && TestApp.screen(activity) is AIChatFragment
        })
        // The chat is the assistant's: its title and the assistant's tips.
        awaitText(activity, "Area of a circle of radius 3", 20)
        assertTrue(shows(activity, activity.getString(R.string.ai_chat_toolbar)))
        assertTrue(shows(activity, activity.getString(R.string.ai_chat_placeholder_title_2)))
    }

    @Test
    fun theTutorialOpensFromTheStartScreenAndPages() {
        val activity = openChat(tutorialSeen = false)
        assertTrue(shows(activity, activity.getString(R.string.ai_chat_start_tutorial_message_1)))
        ComposeTree.click(ComposeTree.tagged(activity, "ai_chat_start_tutorial_icon")!!)
        assertTrue(waitReal(30) { TestApp.screen(activity) is AIChatTutorialFragment })
        val view = TestApp.screen(activity)!!.requireView()
        val pager = view.findViewById<ViewPager2>(R.id.boarding_pager)
        val indicator = view.findViewById<PageIndicatorView>(R.id.page_indicator)
        assertEquals(3, indicator.count)
        view.findViewById<android.view.View>(R.id.tv_next).performClick()
        assertTrue(waitReal(10) { pager.currentItem == 1 })
        assertEquals(1, indicator.selection)
        view.findViewById<android.view.View>(R.id.tv_next).performClick()
        view.findViewById<android.view.View>(R.id.tv_next).performClick()
        // Past the last page the tutorial closes, back to the chat.
        assertTrue(waitReal(30) { TestApp.nav(activity).currentDestination?.id == R.id.aiChatFragment })
    }

    @Test
    fun regenerateAnswersAFailedQuestionAgain() {
        val activity = openChat()
        serverDown(true)
        try {
            ask(activity, "What is 3 times 3?")
            // The model cannot be reached: the question is marked and the button offers Regenerate.
            awaitText(activity, activity.getString(R.string.ai_chat_regenerate_message_hint))
            assertFalse(shows(activity, "You asked:"))
        } finally {
            serverDown(false)
        }
        ComposeTree.click(ComposeTree.tagged(activity, "ai_chat_action")!!)
        awaitText(activity, "You asked: What is 3 times 3? In other words, What is 3 times 3?")
        // The failed question was sent again, not stored twice.
        assertEquals(1, ComposeTree.texts(activity).count { it == "What is 3 times 3?" })
        assertTrue(waitReal(60) { inputEnabled(activity) })
    }
}
