package com.elvino.math.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.elvino.math.R
import com.elvino.math.ui.main_activity.MainActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Destinations (tickets, chat, subscriptions) whose screen class is not in the build open as an empty fragment, so a test can follow the navigation by destination id.
 * Classes that exist are made as usual.
 */
fun openMissingScreensEmpty(activity: MainActivity) {
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
    host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            try {
                super.instantiate(classLoader, className)
            } catch (e: Fragment.InstantiationException) {
                Fragment()
            }
    }
}

/** How many analytics batches of [projectId] the stand-in server has received so far. */
fun analyticsBatchesOf(projectId: Int): Int =
    adminState("analytics").count { it.asJsonObject.get("project_id")?.asString == projectId.toString() }

/** How many AI chat usage records (user/ai/chat/store) the stand-in server holds that mention [text]. */
fun aiUsageMentioning(text: String): Int =
    adminState("ai_usage").count { it.asJsonObject.get("body")?.asString?.contains(text) == true }

/** One list of the stand-in server's admin/state. */
private fun adminState(list: String): com.google.gson.JsonArray {
    val request = okhttp3.Request.Builder()
        .url(com.elvino.math.TestServer.API_URL + "admin/state")
        .post(okhttp3.RequestBody.create("application/json".toMediaTypeOrNull(), "{}"))
        .build()
    val body = okhttp3.OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    return com.google.gson.JsonParser.parseString(body).asJsonObject
        .let { if (it.has("data")) it.getAsJsonObject("data") else it }
        .getAsJsonArray(list)
}

/**
 * As TestApp.start, with [openMissingScreensEmpty] in place before the splash routes (so a route to
 * a screen that is not in the build opens an empty fragment instead of failing).
 */
fun startApp(): org.robolectric.android.controller.ActivityController<MainActivity> {
    com.elvino.math.TestApp.graph()
    val controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).create()
    openMissingScreensEmpty(controller.get())
    controller.start().resume().visible()
    val nav = com.elvino.math.TestApp.nav(controller.get())
    waitReal(120) { nav.currentDestination?.id != R.id.splashFragment }
    return controller
}

/** TestApp.until, with this kit's default of [seconds]. */
fun waitReal(seconds: Int = 60, done: () -> Boolean): Boolean = com.elvino.math.TestApp.until(seconds, done)

/**
 * Waits until the application's first start has checked that it starts from an empty store
 * (EnsureInitialCacheIsEmptyUseCase writes its marker file then): the check empties every table
 * when it finds anything stored, so what a test stores before it would be lost. Robolectric
 * starts the application before the test.
 */
fun awaitFirstStartCheck() {
    com.elvino.math.TestApp.graph()
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val marker = java.io.File(androidx.core.content.ContextCompat.getNoBackupFilesDir(app), "initial_cache_checked")
    check(waitReal(120) { marker.exists() }) { "the first start's store check did not run" }
}

/**
 * Puts the app's settings in a state before it starts, and waits until the settings table holds
 * it (the start reloads the settings from the table).
 */
fun presetSettings(set: (com.elvino.math.UserPreferences) -> Unit) {
    awaitFirstStartCheck()
    val settings = com.elvino.math.TestApp.settings()
    set(settings)
    val wanted = settings.prefsStore.let { store -> listOf("is_boarding_showed", "is_ai_initial_screen_shown", "is_ai_target").associateWith { store.getString(it) } }
    val end = System.nanoTime() + 60_000_000_000L
    while (System.nanoTime() < end) {
        Thread.sleep(20)
        settings.prefsStore.reload()
        if (wanted.all { (key, value) -> settings.prefsStore.getString(key) == value }) return
    }
    throw AssertionError("the settings table does not hold $wanted")
}
