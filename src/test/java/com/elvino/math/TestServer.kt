package com.elvino.math

import com.elvino.stub.server.StubServer

/**
 * The stand-in backend on the ports that the app's Remote Config defaults name, started once for
 * the test JVM.
 */
object TestServer {
    const val HTTP_PORT = 18080
    const val SOCKET_PORT = 18081
    const val API_URL = "http://127.0.0.1:$HTTP_PORT/api/"

    val server: StubServer by lazy {
        StubServer.start(HTTP_PORT, SOCKET_PORT).also { server ->
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
        }
    }
}
