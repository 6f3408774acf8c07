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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The AI tutor as a user meets it: the chat with streamed answers, its free limit, the assistants and the tutorial. */
@RunWith(RobolectricTestRunner::class)
class AITutorTest {

    companion object {
        /** Published before the first application of the class starts (its start-up activates Remote Config). */
        @BeforeClass
        @JvmStatic
        fun publishEndpoint() {
            publishAiEndpoint()
        }

        /** Remote Config's published AI endpoint: this run's stand-in server (the stand-in activates it on fetch). */
        private fun publishAiEndpoint() =
            System.setProperty("firebase.remoteconfig.AIChatEndpoint", "{\"base_url\":\"http://127.0.0.1:${com.elvino.math.TestServer.HTTP_PORT}/\"}")
    }

    /** Starts the app past the onboarding and opens the AI chat (the bottom bar's AI tab destination). */
    private fun openChat(tutorialSeen: Boolean = true): MainActivity {
        publishAiEndpoint()
        presetSettings { it.isBoardingShowed = true; it.isInitialAIScreenShown = tutorialSeen; it.urlsConfig = storedUrls() }
        val activity = startApp().get()
        val nav = TestApp.nav(activity)
        val expected = if (tutorialSeen) "ai_chat_input" else "ai_chat_start_button"
        // The start may still route on (main screens) after the splash: open the chat once it has.
        assertTrue("no $expected in ${ComposeNodes.texts(activity)}", waitReal(60) {
            if (nav.currentDestination?.id != R.id.aiChatFragment) nav.navigate(R.id.openAIChat)
            ComposeNodes.tagged(activity, expected) != null
        })
        return activity
    }

    /** The server addresses as a returning user's settings hold them (as TestApp.start stores them). */
    private fun storedUrls(): com.elvino.math.data.model.common.remote_config.BaseURLsConfig {
        val local = "http://127.0.0.1:${com.elvino.math.TestServer.HTTP_PORT}/"
        val socket = "http://127.0.0.1:${com.elvino.math.TestServer.SOCKET_PORT}/"
        val api = com.elvino.math.TestServer.API_URL
        return com.elvino.math.data.model.common.remote_config.BaseURLsConfig(api, api, socket, socket,
            local + "event/bulk/", local + "event/bulk/", local, local + "push/api/")
    }

    private fun ask(activity: MainActivity, question: String) {
        val vm = (TestApp.screen(activity) as AIChatFragment).viewModelDelegate.value
        ComposeNodes.type(ComposeNodes.tagged(activity, "ai_chat_input")!!, question)
        assertTrue("typed: ${vm.state.value.fieldState}", waitReal(30) {
            ComposeNodes.isEnabled(ComposeNodes.tagged(activity, "ai_chat_action")!!)
        })
        ComposeNodes.click(ComposeNodes.tagged(activity, "ai_chat_action")!!)
        assertTrue("sent: ${vm.state.value.fieldState}", waitReal(30) { shows(activity, question) })
    }

    private fun shows(activity: MainActivity, text: String) = ComposeNodes.texts(activity).any { it.contains(text) }

    /** Waits (real time) until the screen shows [text]; the failure names what it showed instead. */
    private fun awaitText(activity: MainActivity, text: String, seconds: Int = 60) =
        assertTrue("\"$text\" not in ${ComposeNodes.texts(activity)}", waitReal(seconds) { shows(activity, text) })

    private fun inputEnabled(activity: MainActivity) =
        ComposeNodes.tagged(activity, "ai_chat_input")?.let { ComposeNodes.isEnabled(it) } == true

    /** The stand-in server's admin switch: the backend, and with it the AI model, down (503) or back. */
    private fun serverDown(down: Boolean) {
        val request = okhttp3.Request.Builder().url(com.elvino.math.TestServer.API_URL + "admin/down?down=$down")
            .post(okhttp3.RequestBody.create(null, ByteArray(0))).build()
        okhttp3.OkHttpClient().newCall(request).execute().use { check(it.code == 200) { "admin/down answered ${it.code}" } }
    }

    @Test
    fun anAssistantFromTheListOpensItsChat() {
        presetSettings { it.isBoardingShowed = true; it.isInitialAIScreenShown = true; it.isAITarget = true; it.urlsConfig = storedUrls() }
        val activity = startApp().get()
        // The assistants tab of the main screens.
        TestApp.nav(activity).navigate(R.id.openAIAssistants)
        assertTrue(waitReal(60) { ComposeNodes.withText(activity, "Geometry tutor") != null })
        ComposeNodes.click(ComposeNodes.withText(activity, "Geometry tutor")!!)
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
        ComposeNodes.click(ComposeNodes.tagged(activity, "ai_chat_start_tutorial_icon")!!)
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

}
