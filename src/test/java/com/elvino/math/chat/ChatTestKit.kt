package com.elvino.math.chat

import com.elvino.math.ComposeTree.click
import com.elvino.math.ComposeTree.tagged
import com.elvino.math.ComposeTree.texts
import com.elvino.math.TestApp
import com.elvino.math.TestServer
import com.elvino.math.data.model.main.auth.User
import com.elvino.math.ui.main_activity.MainActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The stand-in server's account, ticket and admin calls, and the way to a ticket's chat as a user goes. */
object ChatTestKit {
    private val http = OkHttpClient()

    fun post(path: String, body: Map<String, Any?>, token: String? = null): JsonObject {
        TestServer.server
        val request = Request.Builder().url(TestServer.API_URL + path)
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", it) } }.build()
        http.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    /** Registers an account on the server and signs the app's settings in as it (before the app starts). */
    fun signedInUser(email: String, subscription: Boolean): String {
        post("user/register", mapOf("email" to email, "password" to "secret123", "first_name" to "Ann"))
        val shown = post("admin/user", mapOf("email" to email, "subscription" to subscription, "email_verified" to true))
        val user = Gson().fromJson(shown.getAsJsonObject("data").getAsJsonObject("user"), User::class.java)
        TestApp.settings().setProfile(user)
        return user.uuid
    }

    fun admin(path: String, body: Map<String, Any?>): JsonObject = post("admin/$path", body)

    /** The user's tickets on the server (ticket/user), newest first. */
    fun serverTickets(uuid: String) = post("ticket/user", mapOf("limit" to 20), uuid)
        .getAsJsonObject("data").getAsJsonArray("tickets").map { it.asJsonObject }

    /** A ticket's messages on the server (ticket/show/v3, without marking them read). */
    fun serverComments(uuid: String, ticketId: Int) =
        post("ticket/show/v3", mapOf("ticket_id" to ticketId, "limit" to 100, "mark_as_read" to false), uuid)
            .getAsJsonObject("data").getAsJsonArray("comments").map { it.asJsonObject }

    /** Opens a ticket on the server with one message, as another device of the user would. */
    fun serverTicket(uuid: String, text: String): Int =
        post("ticket/send/batch/v2", mapOf("data" to listOf(mapOf("body" to text))), uuid)
            .getAsJsonObject("data").getAsJsonArray("messages")[0].asJsonObject.get("ticket_id").asInt

    /**
     * A signed-in user on the tickets tab (reached as the bottom bar's tab, the nested main graph)
     * with the app's socket connected; [subscribe] sets a subscription through the admin route once
     * the app listens, and waits until the app knows it.
     */
    fun ticketsTab(email: String, subscribe: Boolean, ticketText: String? = null): Triple<MainActivity, String, Int?> {
        val uuid = signedInUser(email, false)
        val ticketId = ticketText?.let { serverTicket(uuid, it) }
        val activity = TestApp.start().get()
        TestApp.nav(activity).navigate(com.elvino.math.R.id.openTickets)
        check(realTime { tagged(activity, "create_task") != null }) { "no tickets screen" }
        if (subscribe) {
            // Set again every 2 s until the app, told over its socket (billing_balance), has loaded it.
            var polls = 0
            check(realTime {
                if (polls++ % 20 == 0) admin("user", mapOf("email" to email, "subscription" to true))
                TestApp.settings().hasSubscription()
            }) { "no subscription" }
        }
        return Triple(activity, uuid, ticketId)
    }

    /** From the tickets tab, taps the ticket's row and waits for its chat. */
    fun openChat(activity: MainActivity, ticketId: Int) {
        check(realTime { tagged(activity, "ticket_$ticketId") != null }) {
            "no ticket $ticketId: " + texts(activity)
        }
        click(activity, "ticket_$ticketId")
        check(realTime { TestApp.nav(activity).currentDestination?.id == com.elvino.math.R.id.chat_fragment_new })
    }

    /**
     * The destination ids that [action] asks for: those the app's navigator is asked to go to
     * (ChatNavigator.directions, which the main screen performs) and a direct navigation to a
     * screen that is not in the build yet (its class fails to load).
     */
    fun requestedDestinations(activity: MainActivity, action: () -> Unit): List<Int> {
        val seen = mutableListOf<Int>()
        val navigator = TestApp.graph().chatNavigator.get() as com.elvino.math.ChatNavigator
        val job = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Unconfined) {
            navigator.directions.collect { seen += it.actionId }
        }
        try {
            action()
            TestApp.until(3) { seen.isNotEmpty() }
        } catch (e: androidx.fragment.app.Fragment.InstantiationException) {
            val nav = TestApp.nav(activity)
            seen += listOf(com.elvino.math.R.id.paywallFragment, com.elvino.math.R.id.subscriptionsFragment,
                com.elvino.math.R.id.priorityFragment, com.elvino.math.R.id.loginMainDialogFragment)
                .filter { id -> (nav.graph.findNode(id) as? androidx.navigation.fragment.FragmentNavigator.Destination)
                    ?.className?.let { e.message?.contains(it) } == true ||
                    (nav.graph.findNode(id) as? androidx.navigation.fragment.DialogFragmentNavigator.Destination)
                        ?.className?.let { e.message?.contains(it) } == true }
        } finally {
            job.cancel()
        }
        TestApp.nav(activity).currentDestination?.id?.let(seen::add)
        return seen
    }

    /** TestApp.until for up to a minute. */
    fun realTime(done: () -> Boolean): Boolean = TestApp.until(60, done)
}
