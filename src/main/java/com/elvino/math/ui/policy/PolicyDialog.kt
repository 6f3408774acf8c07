/*
 * Shows the policy in a dialog styled as a bottom sheet. A navigation argument decides whether the
 * terms part is shown, and the close image dismisses the dialog.
 */
package com.elvino.math.ui.policy

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.elvino.math.BaseBindingDialog
import com.elvino.math.FragmentPolicyDialogBinding
import com.elvino.math.MarkerInterface
import com.elvino.math.PolicyDialogArgs
import com.elvino.math.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PolicyDialog : BaseBindingDialog<FragmentPolicyDialogBinding>() {

    @Inject
    lateinit var viewModelFactory: MarkerInterface

    override val layoutId = R.layout.fragment_policy_dialog

    private val args: PolicyDialogArgs by navArgs()

    override fun setupViews() {
        // navArgs throws if the dialog was opened without arguments.
        binding.showTerm = args.showTerms

        lifecycleScope.launch {
        }

        binding.policyCloseIV.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Overriding getTheme makes the dialog use this style instead of the default.
     */
    override fun getTheme(): Int {
        return R.style.Theme_BottomSheetDialog
    }
}
