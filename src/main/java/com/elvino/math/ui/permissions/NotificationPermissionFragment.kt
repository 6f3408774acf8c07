package com.elvino.math.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elvino.math.FragmentNotificationPermissionBinding
import com.elvino.math.HiltFragmentBase
import com.elvino.math.R
import com.elvino.math.UserPreferences
import com.elvino.math.ViewBindings
import com.elvino.math.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationPermissionFragment : HiltFragmentBase() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var settingsRepository: UserPreferences

    lateinit var binding: FragmentNotificationPermissionBinding

    override val layoutId = R.layout.fragment_notification_permission

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding =
            ViewBindings.inflate(inflater, layoutId, container, false)

        return binding.root
    }

    override fun setupListeners() {
        // The countdown is reset to 3 every time listeners are set up, overwriting any stored
        // value.
        settingsRepository.startUpsCountDown = 3
        binding.notificationPermAllowIV.setOnClickListener {
        }
    }
}
