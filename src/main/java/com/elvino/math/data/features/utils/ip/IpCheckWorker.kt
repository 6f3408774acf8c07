package com.elvino.math.data.features.utils.ip

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.elvino.math.IpInfoSource
import com.elvino.math.UserPreferences

/**
 * Always reports success, whether or not an IP was fetched, so WorkManager never retries a failed
 * fetch.
 */
internal class IpCheckWorker(
    context: Context,
    params: WorkerParameters,
    private val ipInfoRepository: IpInfoSource,
    private val settings: UserPreferences
) : CoroutineWorker(context, params) {

    private companion object {
        /**
         * Exact string match: any other non-blank IP sets sandboxBuild to false.
         */
        val CHECK_IPS = arrayOf(
            "203.0.113.10",
            "203.0.113.20",
        )
    }

    // Marks the build as sandbox when the fetched IP is one of the known addresses; blank or missing IPs leave it untouched.
    override suspend fun doWork() = ipInfoRepository.fetchIp()
        ?.takeIf { it.isNotBlank() }
        ?.let { settings.sandboxBuild = it in CHECK_IPS }
        .let { Result.success() }
}
