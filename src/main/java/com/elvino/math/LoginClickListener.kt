package com.elvino.math

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.elvino.math.data.model.common.analylics.LoginClickType
import com.elvino.math.data.model.common.analylics.LoginEvent
import com.elvino.math.ui.login.LoginMainDialogFragment

/**
 * The links under the login sheet, by [kind] in LoginClickType order: 0 the Terms of Use, 1 the
 * Privacy Policy. The click is logged and the policy sheet opens on the main graph.
 */
class LoginClickListener(private val fragment: LoginMainDialogFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val showTerms = kind == 0
        val clickType = if (showTerms) LoginClickType.TermsOfUse else LoginClickType.Policy
        (fragment.loginFlowAnalyticsUseCase as LoginFlowAnalyticsUseCaseImpl)
            .log(LoginEvent.ClickEvent(clickType), fragment.screenName)
        fragment.findNavController().navigate(R.id.policyDialog, bundleOf("showTerms" to showTerms))
    }
}
