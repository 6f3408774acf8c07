package com.elvino.math

import android.content.Context
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Makes sure this installation starts from an empty store. Android's backup may restore the
 * databases of an earlier installation, but never the no-backup files: so while no marker is there,
 * this is the first start of this installation, and any stored state came from a backup and is
 * emptied ([SettingsStore.clear]). The marker is then written, so the check runs once.
 */
class EnsureInitialCacheIsEmptyUseCase(
    private val context: Context,
    private val settingsStore: SettingsStore
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = Mutex()

    /** True when this call found restored state and emptied it; false otherwise. */
    suspend operator fun invoke(): Boolean = mutex.withLock {
        withContext(Dispatchers.IO) {
            val marker = File(ContextCompat.getNoBackupFilesDir(context), MARKER_FILE)
            if (marker.exists()) return@withContext false
            val cleared = if (!settingsStore.isEmpty()) {
                settingsStore.clear()
                true
            } else {
                false
            }
            marker.createNewFile()
            cleared
        }
    }

    /** Runs [invoke] in the background; the start-up awaits the result. */
    fun execute(): Deferred<Boolean> = scope.async { invoke() }

    private companion object {
        const val MARKER_FILE = "initial_cache_checked"
    }
}
