/*
 * Turns on TLS session tickets for a socket through the platform SSLSockets API.
 */
package com.elvino.math;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class SslSocketHelper {
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
