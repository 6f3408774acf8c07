/*
 * Makes accounts on the test server through the app's AuthApi and ChatApi Retrofit interfaces
 * rather than the UI. signUp registers a random email, authenticates, and keeps the returned user
 * uid as the token. The Retrofit instance's interceptor reads that token at each request, so later
 * calls through the same instance, such as profile and openTicket, send it as Authorization. Every
 * method blocks with runBlocking.
 */
package com.elvino.math.mainnav

import com.elvino.math.AuthApi
import com.elvino.math.ChatApi
import com.elvino.math.TestServer
import com.elvino.math.data.model.main.chat.CommentBatchRequest
import com.elvino.math.data.model.main.chat.CommentRequest
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A user made on the stand-in server through the app's own API interfaces. */
class ServerUser private constructor(val token: String, private val retrofit: Retrofit) {

    /** The account as the server shows it (user/profile/show). */
    fun profile(): com.elvino.math.data.model.main.auth.User = runBlocking {
        checkNotNull(retrofit.create(AuthApi::class.java).getProfile(token).body()?.data?.user)
    }

    /** Opens a ticket by sending its first comment; returns the ticket's id. */
    fun openTicket(text: String): Int = runBlocking {
        val sent = retrofit.create(ChatApi::class.java)
            .sendBatch(CommentBatchRequest(data = listOf(CommentRequest(text = text))))
        // The ticket id is taken from the first returned message; when it is absent, the error
        // shows the HTTP code.
        checkNotNull(sent.body()?.data?.messages?.firstOrNull()?.ticketId) { "no ticket: ${sent.code()}" }
    }

    companion object {
        fun signUp(): ServerUser = runBlocking {
            // Reading the property initialises TestServer before any request is sent.
            TestServer.server
            // The token starts as null, so registering and authenticating go out without the
            // header; the interceptor captures this var, so assigning it later adds the header to
            // every following call.
            var token: String? = null
            val retrofit = Retrofit.Builder()
                .baseUrl(TestServer.API_URL)
                .client(OkHttpClient.Builder().addInterceptor { chain ->
                    val request = chain.request()
                    chain.proceed(token?.let { request.newBuilder().header("Authorization", it).build() } ?: request)
                }.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val auth = retrofit.create(AuthApi::class.java)
            // A random address gives each call a new account, because the server's data is shared
            // across the run.
            val email = "nav-${UUID.randomUUID()}@example.com"
            auth.registerUser(email, "secret123", "Nav", "User")
            token = checkNotNull(auth.authenticate(email, "secret123").body()?.data?.userUid)
            ServerUser(token!!, retrofit)
        }
    }
}
