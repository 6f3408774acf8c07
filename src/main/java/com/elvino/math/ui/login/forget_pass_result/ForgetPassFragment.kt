/*
 * Shows a result layout that displays the e-mail address received through navigation arguments. It
 * has no view model or listeners of its own.
 */
package com.elvino.math.ui.login.forget_pass_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.elvino.math.BaseFragment4
import com.elvino.math.ForgetPassArgs
import com.elvino.math.R
import com.elvino.math.dataBinding
import com.elvino.math.databinding.FragmentForgetPassResultBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgetPassFragment : BaseFragment4() {

    override val layoutId: Int = R.layout.fragment_forget_pass_result
    val binding: FragmentForgetPassResultBinding by dataBinding()
    private val argsViewModel: ForgetPassArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The e-mail is set before the view is returned and attached, so the layout has it from
        // the first bind.
        binding.email = argsViewModel.email
        return binding.root
    }

}
