/*
 * Shows the premium service screen backed by PremiumServiceVM. View creation hands the view model
 * and the view lifecycle owner to the binding, so the layout's binding expressions can read its
 * state. Insets pad the root at the top and the scroll container at the bottom. Listeners are then
 * attached to the plan and trial cards.
 */
package com.elvino.math.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elvino.math.FragmentPremiumServiceBinding
import com.elvino.math.HiltFragment
import com.elvino.math.R
import com.elvino.math.applyWindowInsets
import com.elvino.math.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PremiumServiceFragment : HiltFragment<PremiumServiceVM>() {

    /**
     * viewModels() scopes this to the fragment, so it survives view re-creation and is cleared
     * only with the fragment.
     */
    private val viewModel: PremiumServiceVM by viewModels()

    override val layoutId = R.layout.fragment_premium_service

    val binding: FragmentPremiumServiceBinding by viewBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.run {
            viewModel = this@PremiumServiceFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun applyWindowInsets() {
        binding.root.applyWindowInsets(top = true)
        binding.scrollContainer.applyWindowInsets(bottom = true)
    }

    override fun setupListeners() {
        binding.run {
            premiumServicePlanSpinnerUnderline.setOnClickListener { }
            premiumServicePlanTrialCard.planCardLyt.setOnClickListener { }
            premiumServicePlanSubscriptionCard.planCardLyt.setOnClickListener { }
            premiumServiceFreeTrialCard.root.setOnClickListener { }
            premiumServiceFreeTrialCard.premiumServiceFreeTrialReceiptIV.setOnClickListener { }
        }
    }
}
