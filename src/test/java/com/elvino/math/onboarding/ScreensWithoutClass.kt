package com.elvino.math.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.elvino.math.R
import com.elvino.math.ui.main_activity.MainActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Destinations of other slices (tickets, chat, subscriptions) whose screen class is not in this
 * branch's build open as an empty fragment, so a test can follow the navigation by destination id.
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
fun analyticsBatchesOf(projectId: Int): Int {
    val request = okhttp3.Request.Builder()
        .url(com.elvino.math.TestServer.API_URL + "admin/state")
        .post(okhttp3.RequestBody.create("application/json".toMediaTypeOrNull(), "{}"))
        .build()
    val body = okhttp3.OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    val analytics = com.google.gson.JsonParser.parseString(body).asJsonObject
        .let { if (it.has("data")) it.getAsJsonObject("data") else it }
        .getAsJsonArray("analytics")
    return analytics.count { it.asJsonObject.get("project_id")?.asString == projectId.toString() }
}
