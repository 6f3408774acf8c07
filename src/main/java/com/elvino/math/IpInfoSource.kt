package com.elvino.math

/**
 * The device's public IP address (provider 31, over IpInfoApi), read by IpCheckWorker.
 */
class IpInfoSource(private val api: IpInfoApi) {

    /** The address without surrounding whitespace; null when the call fails (logged). */
    suspend fun fetchIp(): String? = try {
        api.getIp().trim()
    } catch (e: Exception) {
        ErrorLogger.e(e)
        null
    }
}
