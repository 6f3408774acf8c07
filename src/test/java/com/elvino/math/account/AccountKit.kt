package com.elvino.math.account

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import org.robolectric.shadows.ShadowDialog
import okhttp3.FormBody
import com.elvino.math.AuthRepository
import com.elvino.math.R
import com.elvino.math.TestApp
import com.elvino.math.TestServer
import com.elvino.math.ui.login.LoginMainDialogFragment
import com.elvino.math.ui.main_activity.MainActivity
import com.elvino.math.ui.profile.ProfileFragment
import com.elvino.math.data.model.main.auth.User
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf

/** The account screens as a user reaches them, and the stand-in server's admin view of accounts. */
object AccountKit {
    private val http = OkHttpClient()

    /** POST api/admin/<path> with JSON fields; the reply's data, or null when the server answers an error. */
    fun admin(path: String, vararg fields: Pair<String, Any?>): JsonObject? {
        val body = JsonObject().apply {
            fields.forEach { (k, v) ->
                when (v) {
                    is Boolean -> addProperty(k, v)
                    is Number -> addProperty(k, v)
                    null -> {}
                    else -> addProperty(k, v.toString())
                }
            }
        }
        val request = Request.Builder().url(TestServer.API_URL + "admin/" + path)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null
            return JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonObject("data")
        }
    }

    /** The server's record of the account with [email], or null when there is none. */
    fun account(email: String): JsonObject? = admin("user/show", "email" to email)

    /**
     * Starts the app and opens the Profile tab (the main screens' graph, entered at Profile). The
     * device account that the start-up may have made is dropped, so the user has no account on
     * this device.
     */
    fun startOnProfile(): MainActivity {
        val activity = TestApp.start().get()
        // The start-up stores the device account (user/authunlim) in the background.
        waitFor(15) { TestApp.settings().getProfile() != null }
        // ... and then refreshes it (the syncs of the start-up), which may store it again.
        waitFor(3) { false }
        TestApp.settings().setProfile(null)
        openProfile(activity)
        return activity
    }

    /** Opens a new Profile screen. */
    fun openProfile(activity: MainActivity) {
        val nav = TestApp.nav(activity)
        val before = TestApp.screen(activity)
        nav.navigate(R.id.openProfile)
        check(TestApp.until { TestApp.screen(activity).let { it is ProfileFragment && it !== before && it.view != null } })
    }

    /** Creates an account on the server as another device would (user/register); its session token. */
    fun registerElsewhere(email: String, password: String): String {
        val request = Request.Builder().url(TestServer.API_URL + "user/register")
            .post(FormBody.Builder().add("email", email).add("password", password)
                .add("first_name", email.substringBefore("@")).add("last_name", "").build()).build()
        http.newCall(request).execute().use { response ->
            check(response.isSuccessful)
            return JsonParser.parseString(response.body!!.string()).asJsonObject
                .getAsJsonObject("data").get("user_uid").asString
        }
    }

    /** A device account on the server (user/authunlim) for [deviceId]; its session token. */
    fun deviceAccount(deviceId: String): String {
        val request = Request.Builder().url(TestServer.API_URL + "user/authunlim")
            .post(FormBody.Builder().add("platform", "android").add("device_uuid", deviceId).build()).build()
        http.newCall(request).execute().use { response ->
            check(response.isSuccessful)
            return JsonParser.parseString(response.body!!.string()).asJsonObject
                .getAsJsonObject("data").get("user_uid").asString
        }
    }

    /** A device account of its own on the server, stored as the start-up stores it (user/authunlim, then its profile); its user. */
    fun storeDeviceAccount(): User {
        val token = deviceAccount("device-${System.nanoTime()}")
        val repository = TestApp.graph().authRepository.get() as AuthRepository
        val user = runBlocking { repository.getCourses(token) }.getOrThrow().data!!.user
        TestApp.settings().setProfile(user)
        return user
    }

    /** Taps the positive button of the confirmation dialog that is shown. */
    fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    fun profile(activity: MainActivity): ProfileFragment = TestApp.screen(activity) as ProfileFragment

    /** The login sheet while it is shown. */
    fun sheet(activity: MainActivity): LoginMainDialogFragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<LoginMainDialogFragment>().firstOrNull { it.dialog?.isShowing == true }

    /** The step of the login flow that the sheet shows. */
    fun step(activity: MainActivity): Fragment? =
        (sheet(activity)?.childFragmentManager?.findFragmentById(R.id.login_nav_host) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    fun <T : View> view(fragment: Fragment, id: Int): T = fragment.requireView().findViewById(id)

    fun click(view: View) {
        check(view.performClick())
        idle()
    }

    fun type(fragment: Fragment, id: Int, text: String) {
        view<EditText>(fragment, id).setText(text)
        idle()
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** TestApp.until, with this kit's default of [seconds]. */
    fun waitFor(seconds: Int = 60, done: () -> Boolean): Boolean = TestApp.until(seconds, done)

    /** From Profile: the log-in entry (ProfileClickListener index 3) opens the sheet; its e-mail option opens the e-mail step. */
    fun openEmailStep(activity: MainActivity) {
        click(view(profile(activity), R.id.change_language_link))
        check(waitFor { step(activity)?.view?.findViewById<View>(R.id.rl_email) != null })
        click(view(step(activity)!!, R.id.rl_email))
        check(waitFor { step(activity)?.view?.findViewById<View>(R.id.email_input) != null })
    }

    /** On the e-mail step: enters [email] and taps Next. */
    fun submitEmail(activity: MainActivity, email: String) {
        val step = step(activity)!!
        type(step, R.id.email_input, email)
        click(view(step, R.id.btn_next))
    }

    /** On the password step: enters [password] and taps Next. */
    fun submitPassword(activity: MainActivity, password: String) {
        val step = step(activity)!!
        type(step, R.id.et_password, password)
        click(view(step, R.id.btn_next))
    }

    /** What the app shows and holds, for assertion messages. */
    fun state(activity: MainActivity): String {
        val step = step(activity)
        val settings = TestApp.settings()
        return "screen=${TestApp.screen(activity)?.javaClass?.simpleName} sheet=${sheet(activity) != null} " +
            "step=${step?.javaClass?.simpleName} signupMode=${(step as? com.elvino.math.ui.login.login_password.LoginPasswordFragment)?.signupMode} " +
            "profile=${settings.getProfile()?.email} awaits=${settings.isEmailAwaitsConfirmation()} " +
            "error=${step?.view?.findViewById<android.widget.TextView>(R.id.error_text)?.text}"
    }
}
