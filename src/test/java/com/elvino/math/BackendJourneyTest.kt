package com.elvino.math

import com.elvino.math.data.model.main.auth.Status
import com.elvino.math.data.model.main.chat.CommentBatchRequest
import com.elvino.math.data.model.main.chat.CommentRequest
import com.elvino.math.data.model.main.ticket.LoadTicketsRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Drives the stand-in backend through the app's own Retrofit interfaces: sign up, log in, open a
 * ticket with a comment, then find the ticket in the user's list.
 */
class BackendJourneyTest {
    private var token: String? = null

    private val retrofit = Retrofit.Builder()
        .baseUrl(TestServer.API_URL)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // The token goes into the header as it is, with no scheme prefix; while it is null the
            // request passes unchanged.
            chain.proceed(token?.let { request.newBuilder().header("Authorization", it).build() } ?: request)
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Test
    fun signUpLogInAndSendACommentInANewTicket() = runBlocking {
        TestServer.server
        val auth = retrofit.create(AuthApi::class.java)
        val signUp = auth.registerUser("journey@example.com", "secret123", "Ann", "Lee")
        assertEquals(Status.SUCCESS, signUp.body()?.status)
        // Registering the same e-mail a second time must fail.
        assertFalse(auth.registerUser("journey@example.com", "secret123", "Ann", "Lee").isSuccessful)

        val wrongPassword = auth.authenticate("journey@example.com", "wrong-password")
        assertFalse(wrongPassword.isSuccessful)
        val logIn = auth.authenticate("journey@example.com", "secret123")
        // The log-in reply's user uid serves as the session token for the later calls.
        token = logIn.body()?.data?.userUid
        assertNotNull(token)

        val sent = retrofit.create(ChatApi::class.java)
            .sendBatch(CommentBatchRequest(data = listOf(CommentRequest(text = "Solve x^2-5x+6=0"))))
        assertTrue(sent.isSuccessful)
        assertEquals("Solve x^2-5x+6=0", sent.body()?.data?.messages?.single()?.body)

        val tickets = retrofit.create(TicketApi::class.java).loadUserTickets(LoadTicketsRequest()).body()
        // The new user's list should hold only the ticket that the comment batch opened.
        assertEquals(1, tickets?.data?.tickets?.size)
    }
}
