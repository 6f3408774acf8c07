/*
 * Keeps a network-state value current from the system connectivity broadcast. readState supplies
 * the state on request, the filter subscribes to CONNECTIVITY_ACTION, and each matching broadcast
 * reads the state again and pushes it through setState.
 */
package com.elvino.math

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

/**
 * Tracks the network state through the connectivity-change broadcast.
 */
class ConnectivityMonitor(
    context: Context,
    taskExecutor: AnimationTarget,
) : BroadcastRegistrar<Any?>(context, taskExecutor) {

    val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun readState(): Any {
        return NetworkStates.readNetworkState(connectivityManager)
    }

    override fun createIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
    }

    override fun onReceive(intent: Intent) {
        // Other actions are ignored, so only connectivity broadcasts change the state.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            Logger2.get().debug(NetworkStates.TAG, "Network broadcast received")
            setState(NetworkStates.readNetworkState(connectivityManager))
        }
    }
}
