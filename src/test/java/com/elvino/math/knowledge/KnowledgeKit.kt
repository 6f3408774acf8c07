package com.elvino.math.knowledge

import java.net.HttpURLConnection
import java.net.URL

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

/** TestApp.until, with this kit's default of [seconds]. */
fun waitFor(seconds: Int = 30, done: () -> Boolean): Boolean = com.elvino.math.TestApp.until(seconds, done)
