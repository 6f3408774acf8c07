/*
 * Handles the keyboard action on the login e-mail field. It logs a NextIme click for the
 * EnterEmail screen first, then submits through LoginEmailSubmitLambda.
 */
package com.elvino.math

import androidx.lifecycle.lifecycleScope
import com.elvino.math.data.model.common.analylics.LoginClickType
import com.elvino.math.data.model.common.analylics.LoginEvent
import com.elvino.math.data.model.common.analylics.LoginScreenName
import com.elvino.math.databinding.FragmentLoginEmailBinding
import com.elvino.math.ui.login.login_email.LoginEmailFragment
import kotlinx.coroutines.launch

/** The keyboard's action on the e-mail field: logged as NextIme, then the e-mail is submitted. */
class EmailEditorHandler(
    private val binding: FragmentLoginEmailBinding,
    private val fragment: LoginEmailFragment
) : () -> Unit {

    override fun invoke() {
        (fragment.loginFlowAnalyticsUseCase as LoginFlowAnalyticsUseCaseImpl)
            .log(LoginEvent.ClickEvent(LoginClickType.NextIme), LoginScreenName.EnterEmail)
        // Launched in the fragment's lifecycleScope, so the submission is cancelled when that
        // lifecycle is destroyed.
        fragment.lifecycleScope.launch { LoginEmailSubmitLambda(fragment)(this) }
    }
}
