package com.elvino.math.chat

import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.chat.ChatTestKit.admin
import com.elvino.math.chat.ChatTestKit.click
import com.elvino.math.chat.ChatTestKit.hasTagPrefix
import com.elvino.math.chat.ChatTestKit.post
import com.elvino.math.chat.ChatTestKit.serverComments
import com.elvino.math.chat.ChatTestKit.shows
import com.elvino.math.chat.ChatTestKit.tagged
import com.elvino.math.chat.ChatTestKit.type
import com.elvino.math.knowledge.ComposeTree
import com.elvino.math.ui.expert.profile.ExpertProfileFragment
import com.elvino.math.ui.main_activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new account of its own on the shared stand-in server. */
internal fun freshEmail(prefix: String) = "$prefix-${java.util.UUID.randomUUID()}@example.com"

/**
 * A signed-in subscriber of a fresh account in the chat of a ticket the server holds (opened from
 * the tickets tab, once the app has loaded the subscription).
 */
internal fun chatOfNewTicket(prefix: String, text: String): Triple<MainActivity, String, Int> {
    val (activity, uuid, ticket) = ChatTestKit.ticketsTab(freshEmail(prefix), subscribe = true, ticketText = text)
    assertEquals("the app is signed in as the test's account", uuid, TestApp.settings().getProfile()?.uuid)
    ChatTestKit.openChat(activity, ticket!!)
    assertTrue(TestApp.until { shows(activity, text) })
    return Triple(activity, uuid, ticket)
}

/** The jobs of issues 10 (resend, rating request) and 9/11 (the expert's profile) left for this slice, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ChatMoreJobsTest {

    /** A message sent while the service is down shows failed; once it is back, the app resends it by itself. */
    @Test
    fun aMessageSentWhileTheServiceIsDownIsResentOnceItIsBack() {
        val (activity, uuid, id) = chatOfNewTicket("resend", "Derivative of e^x")
        admin("outage", mapOf("down" to true))
        try {
            type(activity, "chat_input", "Sent offline")
            click(activity, "chat_send")
            assertTrue(TestApp.until { hasTagPrefix(activity, "failed_") })
        } finally {
            admin("outage", mapOf("down" to false))
        }
        // No tap: the socket connects again and the pending message goes out.
        assertTrue(TestApp.until(60) { serverComments(uuid, id).any { it.get("body").asString == "Sent offline" } })
        assertTrue(TestApp.until { !hasTagPrefix(activity, "failed_") && shows(activity, "Sent offline") })
        assertEquals(1, serverComments(uuid, id).count { it.get("body").asString == "Sent offline" })
    }

    /** Confirming the ticket solved closes it and asks to rate its expert; the rating reaches the server. */
    @Test
    fun closingASolvedTicketAsksToRateTheExpert() {
        val (activity, uuid, id) = chatOfNewTicket("rate", "Factor x^2 - 1")
        admin("ticket/solution", mapOf("ticket_id" to id, "body" to "(x - 1)(x + 1)", "expert_id" to 1))
        assertTrue(TestApp.until { shows(activity, "(x - 1)(x + 1)") && tagged(activity, "confirm_yes") != null })
        click(activity, "confirm_yes")
        // Step 1 over the chat: the expert's name from the server, then the stars.
        assertTrue(TestApp.until { ComposeTree.shows(activity, "Alice Moreau") && ComposeTree.shows(activity, activity.getString(R.string.expert_review_title)) })
        assertTrue(ComposeTree.click(activity, "3 stars"))
        assertTrue(TestApp.until { TestApp.nav(activity).currentDestination?.id == R.id.expertReviewStep2Fragment })
        assertTrue(TestApp.until { ComposeTree.click(activity, activity.getString(R.string.expert_review_send)) })
        assertTrue(TestApp.until { TestApp.nav(activity).currentDestination?.id == R.id.chat_fragment_new })
        // Back in the chat, the request that was answered is not shown again.
        assertFalse(TestApp.until(3) { ComposeTree.shows(activity, activity.getString(R.string.expert_review_title)) })
        // The ticket is closed and its expert rated: closing it again asks for no rating.
        val again = post("ticket/need-close/v3", mapOf("ticket_id" to id), uuid).getAsJsonObject("data")
        assertFalse(again.get("need_show_rate").asBoolean)
    }

    /** A tap on the expert's avatar in the chat opens the expert's profile, loaded from the server. */
    @Test
    fun theExpertsAvatarOpensTheExpertsProfile() {
        val (activity, _, id) = chatOfNewTicket("avatar", "Solve 3x = 9")
        val answer = admin("ticket/answer", mapOf("ticket_id" to id, "body" to "Divide both sides by 3", "expert_id" to 2))
        val commentId = answer.getAsJsonObject("data").get("id").asLong
        assertTrue(TestApp.until { shows(activity, "Divide both sides by 3") })
        click(activity, "expert_avatar_$commentId")
        assertTrue(TestApp.until { TestApp.screen(activity) is ExpertProfileFragment })
        assertTrue(TestApp.until { ComposeTree.shows(activity, "Marco Rossi") })
    }
}
