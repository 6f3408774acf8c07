/*
 * Registers a callback for the system's default network, after Kotlin parameter checks reject a
 * null manager or a null callback.
 */
package com.elvino.math;

import android.net.ConnectivityManager;

public abstract class NetworkUtils {
    public static final void registerDefaultCallback(ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "networkCallback");
        manager.registerDefaultNetworkCallback(callback);
    }
}
