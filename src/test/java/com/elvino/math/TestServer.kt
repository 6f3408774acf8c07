package com.elvino.math

import com.elvino.stub.server.StubServer
import java.net.Socket

/**
 * The stand-in backend on the ports that the app's Remote Config defaults name, started once for
 * the test JVM (Robolectric's tests load this class again in their own class loader, so a server
 * that already listens is kept).
 */
object TestServer {
    /** The ports of the Remote Config defaults, unless a run names others (stub.http.port, stub.socket.port). */
    val HTTP_PORT = Integer.getInteger("stub.http.port", 18080)
    val SOCKET_PORT = Integer.getInteger("stub.socket.port", 18081)
    val API_URL = "http://127.0.0.1:$HTTP_PORT/api/"

    val server: Unit by lazy {
        val listening = runCatching { Socket("127.0.0.1", HTTP_PORT).close() }.isSuccess
        if (!listening) {
            val server = StubServer.start(HTTP_PORT, SOCKET_PORT)
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
        }
    }
}
