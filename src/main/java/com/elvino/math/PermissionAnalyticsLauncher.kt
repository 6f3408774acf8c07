package com.elvino.math

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Asks the system for one permission on behalf of [fragment] (registered when the fragment is
 * made); [onResult] gets the permission asked for and whether it was granted.
 */
class PermissionAnalyticsLauncher(
    fragment: Fragment,
    private val onResult: (PermissionKey, Boolean) -> Unit,
) {
    private var pending: PermissionKey? = null
    private var followUp: ((PermissionKey, Boolean) -> Unit)? = null

    private val launcher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val key = pending ?: return@registerForActivityResult
            pending = null
            onResult(key, granted)
            followUp?.invoke(key, granted)
        }

    /** Asks for [key]; [then] also gets the answer (the screen's helper, which acts on a grant). */
    fun launch(key: PermissionKey, then: ((PermissionKey, Boolean) -> Unit)? = null) {
        pending = key
        followUp = then
        launcher.launch(key.permission)
    }
}
