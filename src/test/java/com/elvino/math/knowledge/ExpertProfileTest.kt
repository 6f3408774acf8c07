package com.elvino.math.knowledge

import androidx.lifecycle.ViewModelProvider
import com.elvino.math.ComposeTree
import com.elvino.math.TestApp
import com.elvino.math.chat.ChatTestKit
import com.elvino.math.ui.expert.profile.ExpertProfileFragment
import com.elvino.math.ui.expert.reviews.ExpertProfileReviewsFragment
import com.elvino.math.ui.expert.reviews.ExpertProfileReviewsVM
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The expert's profile and all of the expert's reviews. */
@RunWith(RobolectricTestRunner::class)
class ExpertProfileTest {

    @Test
    fun opensTheProfileAndPagesThroughAllReviews() {
        // A signed-in subscriber's chat with an answer of expert 3: a tap on her avatar opens her profile.
        val (activity, _, ticket) = ChatTestKit.ticketsTab("avatar@example.com", subscribe = true, ticketText = "Solve 3x = 9")
        ChatTestKit.openChat(activity, ticket!!)
        val answer = ChatTestKit.admin("ticket/answer", mapOf("ticket_id" to ticket, "body" to "Divide both sides by 3", "expert_id" to 3))
        assertTrue(ChatTestKit.realTime { ComposeTree.shows(activity, "Divide both sides by 3") })
        ComposeTree.click(activity, "expert_avatar_" + answer.getAsJsonObject("data").get("id").asLong)
        assertTrue(waitFor { TestApp.screen(activity) is ExpertProfileFragment })
        // The profile comes from the server: its full name, subjects and count of reviews with text.
        assertTrue(waitFor { ComposeTree.shows(activity, "Nina Petrova") && ComposeTree.shows(activity, "Algebra · Statistics") })
        assertTrue(ComposeTree.shows(activity, "342"))
        assertTrue(waitFor { ComposeTree.clickText(activity, "Reviews (") })
        assertTrue(waitFor { TestApp.screen(activity) is ExpertProfileReviewsFragment })
        assertTrue(waitFor { ComposeTree.shows(activity, "Reviews of Nina") })
        // The server pages by 10: all of the expert's reviews (25 seeded, more once users rate her) arrive,
        // page after page, each as "<rate>.0 • <date>".
        val vm = ViewModelProvider(TestApp.screen(activity)!!)[ExpertProfileReviewsVM::class.java]
        assertTrue(waitFor { runBlocking { vm.reviewsContentFlow.first() }.items.size >= 25 })
        val reviews = runBlocking { vm.reviewsContentFlow.first() }.items
        assertEquals(reviews.size, reviews.map { it.id }.toSet().size)
        assertTrue(reviews.all { Regex("[1-5]\\.0 • \\w{3} \\d{2}, \\d{4}").matches(it.label) })
        assertTrue(waitFor { ComposeTree.shows(activity, reviews.first().label) })
    }
}
