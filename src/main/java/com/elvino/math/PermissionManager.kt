package com.elvino.math

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Asks the system for the runtime permissions a screen needs (camera, notifications). */
interface PermissionManager

/**
 * The permission requests of one fragment: built while the fragment is created (the result
 * launchers must be registered before it starts). A request stores its [PermissionCallback]
 * first and then launches; the system's answer goes to that callback.
 */
class PermissionManagerImpl(fragment: Fragment) : PermissionManager {

    val statusChecker: PermissionStatusChecker by lazy { PermissionStatusChecker(fragment.requireContext()) }

    var cameraCallback: PermissionCallback? = null

    var notificationCallback: PermissionCallback? = null

    val cameraLauncher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val callback = cameraCallback
            cameraCallback = null
            // Granted only when every asked permission was granted (an empty answer is a cancel).
            callback?.onResult(result.isNotEmpty() && result.values.all { it })
        }

    val notificationLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val callback = notificationCallback
            notificationCallback = null
            callback?.onResult(granted)
        }
}

/** What to run when the system answers a permission request. */
class PermissionCallback(
    val manager: PermissionManagerImpl,
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit,
) {
    fun onResult(granted: Boolean) = if (granted) onGranted() else onDenied()
}

/** Whether the app holds a runtime permission now. */
class PermissionStatusChecker(private val context: Context) {
    fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /** POST_NOTIFICATIONS exists from API 33; callers ask only there. */
    fun hasNotificationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") ==
            PackageManager.PERMISSION_GRANTED
}
