package com.elvino.math.paid

import com.elvino.math.AuthApi
import com.elvino.math.TestApp
import com.elvino.math.TestServer
import com.elvino.math.data.model.main.auth.User
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A signed-in account on the stand-in server, and the server's admin calls that a test makes itself. */
object PaidAccounts {
    private val http = OkHttpClient()

    /** Registers a new account through the app's AuthApi and stores it as the app's signed-in profile. */
    fun signIn(apiUrl: String = TestServer.API_URL): User {
        TestServer.server
        val email = "paid-${UUID.randomUUID()}@example.com"
        val auth = Retrofit.Builder().baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java)
        val uuid = runBlocking { auth.registerUser(email, "secret123", "Pat", "Lee").body()!!.data!!.userUid!! }
        val user = User(email = email, uuid = uuid, firstName = "Pat", lastName = "Lee")
        TestApp.settings().profile = user
        return user
    }

    /** admin/user: the test's own change of an account's subscription, priority or balance. */
    fun admin(email: String, vararg fields: Pair<String, String>): String {
        val body = FormBody.Builder().add("email", email).apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url("http://127.0.0.1:${TestServer.HTTP_PORT}/admin/user").post(body).build()
        return http.newCall(request).execute().use { it.body!!.string() }
    }

    /** admin/state: what the server has recorded (purchases among it). */
    fun serverState(port: Int = TestServer.HTTP_PORT): String {
        val request = Request.Builder().url("http://127.0.0.1:$port/admin/state").post(FormBody.Builder().build()).build()
        return http.newCall(request).execute().use { it.body!!.string() }
    }

    /** The purchases that the server has recorded (admin/state). */
    fun purchases(): org.json.JSONArray =
        org.json.JSONObject(serverState()).getJSONObject("data").getJSONArray("purchases")
}
