/*
 * Shows the profile screen by binding its layout to ProfileFragmentVM, whose LiveData fields drive
 * the views through data binding. The device UUID and app version strings are set once, when the
 * view is created. setupListeners gives each tappable view its own ProfileClickListener, told
 * apart by an integer case, and gives the debug panel title a long-click handler.
 */
package com.elvino.math.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elvino.math.BaseFragment
import com.elvino.math.FragmentActionHandler
import com.elvino.math.FragmentCallback
import com.elvino.math.FragmentHelper
import com.elvino.math.FragmentProfileBinding
import com.elvino.math.LongClickHandler
import com.elvino.math.ProfileClickListener
import com.elvino.math.ProfileLazyInitializer
import com.elvino.math.R
import com.elvino.math.getAppVersionName
import com.elvino.math.getOrCreatePlayDeviceUUIDFromSharedPrefs
import com.elvino.math.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProfileFragment : BaseFragment() {

    val viewModel: ProfileFragmentVM by viewModels()
    private val binding: FragmentProfileBinding by viewBinding()

    override val layoutId = R.layout.fragment_profile
    override val isOverlayEnabled = true

    @Inject
    lateinit var fragmentHelper: FragmentHelper

    val lazyValue by lazy(ProfileLazyInitializer(this, 0))
    private val actionHandler = FragmentActionHandler(this, FragmentCallback(this, 6))

    /**
     * The second argument of ProfileClickListener picks the action. Cases 0 to 9 each appear
     * exactly once here, so a new view needs an unused number.
     */
    override fun setupListeners() {
        // Only a long press on the debug panel title is handled here; a short tap does nothing
        // from this method.
        binding.titleDebugPanel.setOnLongClickListener(LongClickHandler(this, 1))
        binding.vipBadges.badgeButton.setOnClickListener(ProfileClickListener(this, 1))
        binding.headerContainer.setOnClickListener(ProfileClickListener(this, 2))
        binding.changeLanguageLink.setOnClickListener(ProfileClickListener(this, 3))
        binding.linkHelpSupport.setOnClickListener(ProfileClickListener(this, 4))
        binding.linkGetPro.setOnClickListener(ProfileClickListener(this, 5))
        binding.linkLogout.setOnClickListener(ProfileClickListener(this, 6))
        binding.linkDeleteAccount.setOnClickListener(ProfileClickListener(this, 7))
        binding.btnAll.setOnClickListener(ProfileClickListener(this, 8))
        binding.btnAll2.setOnClickListener(ProfileClickListener(this, 9))
        binding.headerTopContainer.actionButton.setOnClickListener(ProfileClickListener(this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without a lifecycle owner, data binding does not observe the view model's LiveData, and
        // the bound views would stay at their first values.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The UUID is formatted into R.string.uuid a single time and is not refreshed while the
        // view exists.
        binding.uuidText = getString(R.string.uuid, getOrCreatePlayDeviceUUIDFromSharedPrefs(requireContext()))
        binding.version = getString(R.string.app_version, getAppVersionName(requireContext()))
        return binding.root
    }
}
