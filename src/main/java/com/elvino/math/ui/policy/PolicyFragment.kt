/*
 * Shows the policy as a full screen. During view creation the binding gets the view lifecycle
 * owner and the showTerms argument, and the close image navigates back up.
 */
package com.elvino.math.ui.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.elvino.math.BaseFragment4
import com.elvino.math.FragmentPolicyBinding
import com.elvino.math.PolicyFragmentArgs
import com.elvino.math.R
import com.elvino.math.viewBinding

class PolicyFragment : BaseFragment4() {

    override val layoutId = R.layout.fragment_policy

    val binding: FragmentPolicyBinding by viewBinding()

    private val args: PolicyFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding.also {
            // Tying the binding to the view lifecycle rather than the fragment's stops its updates
            // when the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
            it.showTerm = args.showTerms
        }
        return binding.root
    }

    override fun setupListeners() {
        binding.policyCloseIV.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
