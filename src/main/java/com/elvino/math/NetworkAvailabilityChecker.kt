/*
 * Reports whether the device currently has a usable network, using NetworkCapabilities on API 23
 * and later and NetworkInfo before that.
 */
package com.elvino.math

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

public class NetworkAvailabilityChecker(private val context: Context, tm: PaymentMarker, val callback: AnalyticsApi) : RemoteRepository2{

    /**
     * Recomputed on every read, so the result reflects the network at that moment.
     */
    val isNetworkAvailable: Boolean
        get() {
            return try {

                val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val activeNetwork = connectivityManager.activeNetwork
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

                    // No active network gives null capabilities, hence false. Otherwise only
                    // Wi-Fi, cellular or VPN transport counts, so for example Ethernet alone
                    // returns false.
                    if (networkCapabilities != null) {
                         networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    } else {
                        false
                    }
                } else {
                    val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    activeNetworkInfo != null && activeNetworkInfo.isConnected &&
                            (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI ||
                                    activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE)
                }
            } catch (e: Exception) {
                ErrorLogger.e(e)
                false
            }
        }
}
