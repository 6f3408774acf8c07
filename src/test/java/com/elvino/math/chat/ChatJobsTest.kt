package com.elvino.math.chat

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.os.bundleOf
import com.elvino.math.ExpertReviewDialog
import com.elvino.math.LoadingState
import com.elvino.math.PICK_IMAGE_RESULT_CODE_KEY
import com.elvino.math.ComposeTree
import com.elvino.math.R
import com.elvino.math.TaskRepository
import com.elvino.math.TestApp
import com.elvino.math.chat.ChatTestKit.admin
import com.elvino.math.ComposeTree.click
import com.elvino.math.chat.ChatTestKit.serverComments
import com.elvino.math.chat.ChatTestKit.serverTickets
import com.elvino.math.ComposeTree.shows
import com.elvino.math.ComposeTree.tagged
import com.elvino.math.ComposeTree.type
import java.io.File
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat's jobs, each as a user goes through it from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    private fun picture(): Uri {
        val file = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "task.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** My tickets: the server's tickets are listed (ticket/user -> tickets table), a row opens its chat and back closes it. */
    @Test
    fun myTicketsListsTheServersTicketsAndOpensOne() {
        val (activity, uuid, ticket) = ChatTestKit.ticketsTab("tickets@example.com", subscribe = false, ticketText = "Find the area of a circle of radius 2")
        val id = ticket!!
        ChatTestKit.openChat(activity, id)
        assertTrue(TestApp.until { shows(activity, "Find the area of a circle of radius 2") })
        // Leaving the chat takes its listener off the ticket's comments.
        val sync = TestApp.graph().commentsSyncManager.get()
        assertTrue(sync.pendingEntries.any { it.first == id })
        TestApp.nav(activity).popBackStack()
        assertTrue(TestApp.until { sync.pendingEntries.none { it.first == id } })
    }

    /** Create a task: a subscriber sends text and a picture; the server opens a ticket and the app its chat. */
    @Test
    fun subscriberCreatesATaskWithAPicture() {
        val (activity, uuid, _) = ChatTestKit.ticketsTab("create@example.com", subscribe = true)
        click(activity, "create_task")
        type(activity, "new_task_text", "Solve x^2 = 4")
        // The camera screen hands its picture back under the dialog's result key.
        TestApp.screen(activity)!!.parentFragmentManager
            .setFragmentResult("request_image_result_key", bundleOf(TaskRepository.IMAGES to picture()))
        assertTrue(ChatTestKit.realTime { tagged(activity, "new_task_picture") != null })
        click(activity, "new_task_send")
        assertTrue(ChatTestKit.realTime { TestApp.nav(activity).currentDestination?.id == R.id.chat_fragment_new })
        val ticket = serverTickets(uuid).single()
        val comments = serverComments(uuid, ticket.get("id").asInt)
        assertEquals(listOf("file", "text"), comments.map { it.get("type").asString })
        assertTrue(ChatTestKit.realTime { shows(activity, "Solve x^2 = 4") && shows(activity, activity.getString(R.string.waiting_for_lock_title)) })
    }

    /** The chat: history, then the expert's reply arrives live over the socket and the banner moves on. */
    @Test
    fun expertReplyArrivesLive() {
        val (activity, uuid, ticket) = ChatTestKit.ticketsTab("live@example.com", subscribe = true, ticketText = "Integrate x dx")
        val id = ticket!!
        ChatTestKit.openChat(activity, id)
        assertTrue(ChatTestKit.realTime { shows(activity, "Integrate x dx") && tagged(activity, "date_separator") != null })
        admin("ticket/answer", mapOf("ticket_id" to id, "body" to "It is x^2/2 + C"))
        assertTrue(ChatTestKit.realTime { shows(activity, "It is x^2/2 + C") })
        assertTrue(ChatTestKit.realTime { shows(activity, activity.getString(R.string.waiting_for_solve_title)) })
    }

    /** Send: a text shows as sending, then the server's copy; a tapped message is replied to; a picture goes as a file. */
    @Test
    fun sendTextReplyAndPicture() {
        val (activity, uuid, ticket) = ChatTestKit.ticketsTab("send@example.com", subscribe = true, ticketText = "Limit of sin x / x")
        val id = ticket!!
        ChatTestKit.openChat(activity, id)
        type(activity, "chat_input", "At x = 0")
        click(activity, "chat_send")
        assertTrue(TestApp.until { serverComments(uuid, id).any { it.get("body").asString == "At x = 0" } })
        val first = serverComments(uuid, id).first().get("id").asLong
        click(activity, "message_$first")
        assertTrue(TestApp.until { tagged(activity, "reply_header") != null })
        type(activity, "chat_input", "About this one")
        click(activity, "chat_send")
        assertTrue(TestApp.until { serverComments(uuid, id).any { it.get("body").asString == "About this one" && it.get("reply_id").asLong == first } })
        TestApp.screen(activity)!!.parentFragmentManager.setFragmentResult("pick_image_result",
            bundleOf("image_uri" to picture().toString(), PICK_IMAGE_RESULT_CODE_KEY to Activity.RESULT_OK))
        click(activity, "attachment_send")
        assertTrue(TestApp.until { serverComments(uuid, id).any { it.get("type").asString == "file" } })
        assertTrue(TestApp.until { shows(activity, "About this one") && tagged(activity, "attachment") == null })
    }

    /** Resend: a message sent while the service is down shows as failed; once it is back, a tap on it resends it. */
    @Test
    fun messageSentWhileTheServerIsDownIsResent() {
        val (activity, uuid, ticket) = ChatTestKit.ticketsTab("resend@example.com", subscribe = true, ticketText = "Derivative of e^x")
        val id = ticket!!
        ChatTestKit.openChat(activity, id)
        admin("outage", mapOf("down" to true))
        try {
            type(activity, "chat_input", "Sent offline")
            click(activity, "chat_send")
            assertTrue(TestApp.until { ComposeTree.hasTagPrefix(activity, "failed_") })
        } finally {
            admin("outage", mapOf("down" to false))
        }
        assertTrue(serverComments(uuid, id).none { it.get("body").asString == "Sent offline" })
        val failed = ComposeTree.nodes(activity).mapNotNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.TestTag) }
            .first { it.startsWith("failed_") }.removePrefix("failed_")
        click(activity, "message_$failed")
        assertTrue(TestApp.until { serverComments(uuid, id).any { it.get("body").asString == "Sent offline" } })
        assertTrue(TestApp.until { !ComposeTree.hasTagPrefix(activity, "failed_") && shows(activity, "Sent offline") })
    }

    /** Ask a follow-up: the question goes to ticket/send/ask/v3 and shows in the chat. */
    @Test
    fun askAFollowUpQuestion() {
        val (activity, uuid, ticket) = ChatTestKit.ticketsTab("ask@example.com", subscribe = true, ticketText = "Solve 2x = 6")
        val id = ticket!!
        admin("ticket/solution", mapOf("ticket_id" to id, "body" to "x = 3"))
        ChatTestKit.openChat(activity, id)
        assertTrue(ChatTestKit.realTime { shows(activity, "x = 3") })
        click(activity, "ask_question")
        type(activity, "ask_question_text", "Why divide by 2?")
        click(activity, "ask_question_send")
        assertTrue(ChatTestKit.realTime { shows(activity, "Why divide by 2?") })
        assertTrue(serverTickets(uuid).single().get("ask_question").asBoolean)
    }

    /** Confirm solved and close: the yes answer closes the ticket and the expert's rating is asked for. */
    @Test
    fun confirmTheTicketSolved() {
        val (activity, uuid, ticket) = ChatTestKit.ticketsTab("solved@example.com", subscribe = true, ticketText = "Factor x^2 - 1")
        val id = ticket!!
        ChatTestKit.openChat(activity, id)
        admin("ticket/solution", mapOf("ticket_id" to id, "body" to "(x - 1)(x + 1)"))
        assertTrue(TestApp.until { shows(activity, "(x - 1)(x + 1)") && tagged(activity, "confirm_yes") != null })
        click(activity, "confirm_yes")
        assertTrue(TestApp.until { serverTickets(uuid).single().get("status").asString == "closed" })
        // The expert is not rated yet: the rating dialog opens over the chat.
        assertTrue(TestApp.until { activity.supportFragmentManager.fragments.any { it is ExpertReviewDialog } })
    }

    /** Confirm solved when the expert is already rated: no rating dialog, and the loader goes away. */
    @Test
    fun confirmingARatedTicketLeavesNoLoader() {
        val (activity, uuid, ticket) = ChatTestKit.ticketsTab("rated@example.com", subscribe = true, ticketText = "Factor x^2 - 4")
        val id = ticket!!
        ChatTestKit.openChat(activity, id)
        admin("ticket/solution", mapOf("ticket_id" to id, "body" to "(x - 2)(x + 2)"))
        ChatTestKit.post("user/reviews/store", mapOf("rate" to 5, "ticket_id" to id), uuid)
        assertTrue(TestApp.until { tagged(activity, "confirm_yes") != null })
        click(activity, "confirm_yes")
        assertTrue(TestApp.until { serverTickets(uuid).single().get("status").asString == "closed" })
        val loader = TestApp.graph().loadingState.get() as LoadingState
        assertTrue(TestApp.until { !loader.loading.value })
        assertTrue(activity.supportFragmentManager.fragments.none { it is ExpertReviewDialog })
    }

    /** Priority upsell and the blurred solution: a subscriber without priority is offered it; an unpaid solution is blurred. */
    @Test
    fun priorityUpsellAndBlurredSolution() {
        val (activity, _, ticket) = ChatTestKit.ticketsTab("upsell@example.com", subscribe = true, ticketText = "Sum of 1..100")
        val id = ticket!!
        ChatTestKit.openChat(activity, id)
        assertTrue(R.id.priorityFragment in ChatTestKit.requestedDestinations(activity) { click(activity, "banner_priority") })
        // Back in the chat, the server drops the subscription and sends the solution.
        TestApp.nav(activity).popBackStack(R.id.chat_fragment_new, false)
        admin("user", mapOf("email" to "upsell@example.com", "subscription" to false))
        admin("ticket/solution", mapOf("ticket_id" to id, "body" to "5050"))
        assertTrue(ChatTestKit.realTime { ComposeTree.hasTagPrefix(activity, "blurred_") })
        assertTrue(!shows(activity, "5050"))
        assertTrue(R.id.subscriptionsFragment in ChatTestKit.requestedDestinations(activity) { click(activity, "blur_subscription") })
    }
}
