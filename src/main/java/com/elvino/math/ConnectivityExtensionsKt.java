/*
 * Static helpers that wrap ConnectivityManager and NetworkCapabilities calls, each first rejecting
 * a null receiver through Intrinsics.checkNotNullParameter.
 */
package com.elvino.math;
import kotlin.jvm.internal.Intrinsics;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public abstract class ConnectivityExtensionsKt {
    /**
     * Returns null for a network the manager does not know, so a caller must check before passing
     * the result to hasCapabilityFlag, which rejects null.
     */
    public static final NetworkCapabilities capabilitiesOf(ConnectivityManager connectivityManager, Network network) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        return connectivityManager.getNetworkCapabilities(network);
    }

    public static final boolean hasCapabilityFlag(NetworkCapabilities networkCapabilities, int flag) {
        Intrinsics.checkNotNullParameter(networkCapabilities, "<this>");
        return networkCapabilities.hasCapability(flag);
    }

    /**
     * The platform throws IllegalArgumentException when the callback was never registered.
     */
    public static final void unregisterCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        Intrinsics.checkNotNullParameter(networkCallback, "networkCallback");
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
