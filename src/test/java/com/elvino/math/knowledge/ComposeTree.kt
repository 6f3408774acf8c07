package com.elvino.math.knowledge

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.net.HttpURLConnection
import java.net.URL

/**
 * What a user sees and taps on the Compose screens of an activity, read from their merged
 * semantics trees (the texts and content descriptions of each node).
 */
object ComposeTree {
    private fun roots(view: View, into: MutableList<ViewRootForTest>) {
        if (view is ViewRootForTest) into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) roots(view.getChildAt(i), into)
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    fun nodes(activity: Activity): List<SemanticsNode> {
        val found = mutableListOf<ViewRootForTest>()
        roots(activity.window.decorView, found)
        // Dialogs and bottom sheets draw in windows of their own.
        for (dialog in org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing) dialog.window?.decorView?.let { roots(it, found) }
        }
        return found.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    fun label(node: SemanticsNode): String = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
    ).joinToString(" ")

    /** Every text and content description on screen. */
    fun texts(activity: Activity): List<String> = nodes(activity).map { label(it) }.filter { it.isNotBlank() }

    fun shows(activity: Activity, text: String): Boolean = texts(activity).any { it.contains(text) }

    /** Taps the first tappable node whose texts contain [text]; false when there is none. */
    fun click(activity: Activity, text: String): Boolean {
        val node = nodes(activity).firstOrNull {
            it.config.getOrNull(SemanticsActions.OnClick) != null && label(it).contains(text)
        } ?: return false
        return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }
}

/** The stand-in server's admin switch that takes the backend down (503) or brings it back. */
fun serverDown(down: Boolean) {
    com.elvino.math.TestServer.server
    val connection = URL(com.elvino.math.TestServer.API_URL + "admin/down?down=$down").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.connectTimeout = 10_000
    connection.readTimeout = 10_000
    check(connection.responseCode == 200) { "admin/down answered ${connection.responseCode}" }
    connection.disconnect()
}

/**
 * Makes the tab screen [id] reachable by the global actions that name it. The bottom-bar tabs sit
 * in the nested graph `main`, and Navigation looks an action's destination up only among the
 * current graph's own nodes and its parents', so from the splash or onboarding a global action
 * such as openKnowledge finds no destination; here the screen is lifted into the root graph, which
 * is what the global actions expect. With a graph whose root holds the screen, nothing changes.
 */
fun liftIntoRootGraph(nav: androidx.navigation.NavController, id: Int) {
    val root = nav.graph
    if (root.findNode(id) != null) return
    val nested = root.filterIsInstance<androidx.navigation.NavGraph>().first { graph -> graph.any { it.id == id } }
    val node = nested.first { it.id == id }
    nested.remove(node)
    root.addDestination(node)
}

/** Types [value] into the first text field whose texts contain [label]; false when there is none. */
fun ComposeTree.setText(activity: android.app.Activity, label: String, value: String): Boolean {
    val node = nodes(activity).firstOrNull {
        it.config.getOrNull(SemanticsActions.SetText) != null && label(it).contains(label)
    } ?: return false
    return node.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(value)) ?: false
}

/** TestApp.until, with this kit's default of [seconds]. */
fun waitFor(seconds: Int = 30, done: () -> Boolean): Boolean = com.elvino.math.TestApp.until(seconds, done)
