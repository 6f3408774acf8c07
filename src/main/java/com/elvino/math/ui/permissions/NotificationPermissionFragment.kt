/*
 * Asks the user for permission to post notifications. Listener setup first stores a countdown of 3
 * in user preferences. Tapping the allow image then checks the platform level and the current
 * grant. On API 33 and up without the grant, it stores a callback on the permission manager and
 * launches the system request; otherwise it runs the granted action at once. Both result methods
 * navigate up, so either answer closes the screen.
 */
package com.elvino.math.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.elvino.math.FragmentNotificationPermissionBinding
import com.elvino.math.HiltFragmentBase
import com.elvino.math.NotificationPermissionAction
import com.elvino.math.PermissionCallback
import com.elvino.math.PermissionManager
import com.elvino.math.PermissionManagerImpl
import com.elvino.math.R
import com.elvino.math.UserPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationPermissionFragment : HiltFragmentBase() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var settingsRepository: UserPreferences

    lateinit var binding: FragmentNotificationPermissionBinding

    override val layoutId = R.layout.fragment_notification_permission

    /** Registered with the fragment, so the system's answer comes back to this screen. */
    val permissionManager: PermissionManager = PermissionManagerImpl(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated fresh on each view creation; because binding is lateinit, setupListeners must
        // run only after onCreateView has assigned it.
        binding =
            FragmentNotificationPermissionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun setupListeners() {
        // Set each time listeners are set up, before any click, so the value is 3 whatever the
        // user answers afterwards.
        settingsRepository.startUpsCountDown = 3
        binding.notificationPermAllowIV.setOnClickListener {
            val onGranted = NotificationPermissionAction(this, 0)
            val onDenied = NotificationPermissionAction(this, 1)
            val manager = permissionManager as PermissionManagerImpl
            // The runtime notification permission only exists on API 33 and above.
            if (Build.VERSION.SDK_INT >= 33 && !manager.statusChecker.hasNotificationPermission()) {
                // Same ordering as the camera screen: store the callback, then launch.
                manager.notificationCallback = PermissionCallback(manager, onGranted, onDenied)
                manager.notificationLauncher.launch("android.permission.POST_NOTIFICATIONS")
            } else {
                onGranted.invoke()
            }
        }
    }

    /** The answer, either way, leads back to the screen that asked. */
    fun onNotificationPermissionGranted() {
        findNavController().navigateUp()
    }

    fun onNotificationPermissionDenied() {
        findNavController().navigateUp()
    }
}
