package com.elvino.math.data.features.utils.ip

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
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

    companion object {
        /**
         * Exact string match: any other non-blank IP sets sandboxBuild to false.
         */
        private val CHECK_IPS = arrayOf(
            "203.0.113.10",
            "203.0.113.20",
        )

        /** Checks the device's public IP once a network is available; a check already waiting is kept. */
        @JvmStatic
        fun register(context: Context) {
            val request = OneTimeWorkRequestBuilder<IpCheckWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(context.packageName + ".ipcheck", ExistingWorkPolicy.KEEP, request)
        }
    }

    // Marks the build as sandbox when the fetched IP is one of the known addresses; blank or missing IPs leave it untouched.
    override suspend fun doWork() = ipInfoRepository.fetchIp()
        ?.takeIf { it.isNotBlank() }
        ?.let { settings.isSandboxBuild = it in CHECK_IPS }
        .let { Result.success() }
}
