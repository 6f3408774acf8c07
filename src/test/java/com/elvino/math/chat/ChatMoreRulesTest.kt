package com.elvino.math.chat

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.chat.ChatTestKit.admin
import com.elvino.math.chat.ChatTestKit.click
import com.elvino.math.chat.ChatTestKit.hasTagPrefix
import com.elvino.math.chat.ChatTestKit.serverComments
import com.elvino.math.chat.ChatTestKit.serverTickets
import com.elvino.math.chat.ChatTestKit.tagged
import com.elvino.math.chat.ChatTestKit.type
import com.elvino.math.knowledge.ComposeTree
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatMoreRulesTest {

    /**
     * The resend reads each pending message back from the Comments table: a picture goes out again
     * with its picture (the row keeps the local file), a text with its text, each once.
     */
    @Test
    fun failedPictureAndTextAreBothResentWithTheirContent() {
        val (activity, uuid, id) = chatOfNewTicket("resend-picture", "Area of this shape")
        val file = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "shape.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        admin("outage", mapOf("down" to true))
        try {
            TestApp.screen(activity)!!.parentFragmentManager
                .setFragmentResult("pick_image_result", bundleOf("image_uri" to Uri.fromFile(file).toString()))
            click(activity, "attachment_send")
            assertTrue(TestApp.until { hasTagPrefix(activity, "failed_") })
            type(activity, "chat_input", "It is a trapezoid")
            click(activity, "chat_send")
            assertTrue(TestApp.until { ChatTestKit.nodes(activity).count { n -> n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.TestTag)?.startsWith("failed_") == true } == 2 })
        } finally {
            admin("outage", mapOf("down" to false))
        }
        assertTrue(TestApp.until(60) { serverComments(uuid, id).size == 3 && !hasTagPrefix(activity, "failed_") })
        val comments = serverComments(uuid, id).drop(1)
        assertEquals(listOf("file", "text"), comments.map { it.get("type").asString }.sorted())
        assertTrue(comments.any { it.get("body")?.takeUnless { b -> b.isJsonNull }?.asString == "It is a trapezoid" })
        // The server stored the picture's bytes.
        val url = comments.first { it.get("type").asString == "file" }.getAsJsonObject("file").get("url").asString
        val stored = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        assertTrue(stored.contentEquals(file.readBytes()))
    }

    /** Closing a ticket that no expert took closes it and asks for no rating. */
    @Test
    fun closingATicketNoExpertTookAsksForNoRating() {
        val (activity, uuid, id) = chatOfNewTicket("close-unrated", "Simplify 2/4")
        assertTrue(TestApp.until { tagged(activity, "close_ticket") != null })
        click(activity, "close_ticket")
        assertTrue(TestApp.until { serverTickets(uuid).single { it.get("id").asInt == id }.get("status").asString == "closed" })
        assertTrue(TestApp.until { tagged(activity, "close_ticket") == null && tagged(activity, "ask_question") != null })
        assertFalse(TestApp.until(3) { ComposeTree.shows(activity, activity.getString(R.string.expert_review_title)) })
        assertEquals(R.id.chat_fragment_new, TestApp.nav(activity).currentDestination?.id)
    }
}
