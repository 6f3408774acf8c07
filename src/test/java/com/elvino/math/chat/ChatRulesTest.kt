package com.elvino.math.chat

import com.elvino.math.ComposeTree
import com.elvino.math.R
import com.elvino.math.SocketEventEmitter
import com.elvino.math.TestApp
import com.elvino.math.Timer
import com.elvino.math.ComposeTree.click
import com.elvino.math.sameDay
import com.elvino.math.waitRemaining
import io.socket.client.IO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatRulesTest {

    /** The create-task gates hold: without a subscription the paywall opens, not the dialog. */
    @Test
    fun unpaidUserIsSentToThePaywall() {
        val (activity, _, _) = ChatTestKit.ticketsTab("unpaid@example.com", subscribe = false)
        assertTrue(R.id.paywallFragment in ChatTestKit.requestedDestinations(activity) { click(activity, "create_task") })
        assertNull(ComposeTree.tagged(activity, "new_task_send"))
    }

    /** The wait timer: the main duration from the start, then the added time once it ran out; no start, no timer. */
    @Test
    fun waitTimerAndDateSeparatorRules() {
        val timer = Timer(mainTimerDuration = 60, secondaryTimerDuration = 120, timerExpiredMessage = "", startTime = 1_000)
        assertEquals(com.elvino.math.WaitRemaining(50, false), waitRemaining(timer, 1_010))
        assertEquals(com.elvino.math.WaitRemaining(100, true), waitRemaining(timer, 1_080))
        assertEquals(com.elvino.math.WaitRemaining(0, true), waitRemaining(timer, 5_000))
        assertNull(waitRemaining(timer.copy(startTime = 0), 1_010))
        val noon = java.util.Calendar.getInstance().apply { set(2026, 0, 10, 12, 0, 0) }.timeInMillis / 1000
        assertTrue(sameDay(noon, noon + 3600))
        assertFalse(sameDay(noon, noon + 86_400))
    }

    /** The socket's events flow binds its listeners while collected and takes them off when the collection ends. */
    @Test
    fun endedEventsCollectionLeavesNoListeners() {
        val socket = IO.socket("http://localhost:9")
        val events = SocketEventEmitter(socket).socketScope
        runBlocking {
            val collecting = launch(Dispatchers.Default) { events.collect { } }
            withTimeout(10_000) { while (socket.listeners("chat_message").isEmpty()) delay(10) }
            collecting.cancelAndJoin()
        }
        assertTrue(socket.listeners("chat_message").isEmpty())
    }
}
