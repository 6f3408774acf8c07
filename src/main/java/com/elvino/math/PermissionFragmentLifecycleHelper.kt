package com.elvino.math

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.elvino.math.ui.result.recognize_success.RecognizeSuccessDialog
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The permission and result steps of a screen ([fragment]): asks for a permission only when it is
 * missing, and shows the recognised LaTeX for confirmation. [onPermissionResult] gets each
 * permission answer.
 */
class PermissionFragmentLifecycleHelper(
    private val fragment: Fragment,
    private val onPermissionResult: (PermissionKey, Boolean) -> Unit,
) {
    fun isGranted(key: PermissionKey): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireContext(), key.permission) == PackageManager.PERMISSION_GRANTED

    /**
     * With the permission already granted, [takeAction] runs once the main thread's pending work
     * (such as binding the camera) is done; otherwise [launcher] asks for it, and its answer comes
     * through the launcher's callback.
     */
    suspend fun requestPermissionIfNeeded(
        key: PermissionKey,
        launcher: PermissionAnalyticsLauncher,
        takeAction: () -> Unit,
    ) {
        if (isGranted(key)) {
            suspendCancellableCoroutine { continuation ->
                Handler(Looper.getMainLooper()).post { if (continuation.isActive) continuation.resume(Unit) }
            }
            takeAction()
        } else {
            launcher.launch(key, onPermissionResult)
        }
    }

    /** Shows the recognised [latex] in the success dialog over the screen. */
    fun showLatex(latex: String) {
        RecognizeSuccessDialog.show(fragment, latex)
    }
}
