package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.elvino.math.data.model.common.analylics.LoginScreenName
import com.elvino.math.ui.login.LoginMainDialogFragment

/**
 * Follows the login flow's steps: the sheet's [LoginMainDialogFragment.screenName] becomes the
 * step that is shown, so the events it sends (the Close on dismiss) name the right screen.
 */
class LoginDestinationListener(
    private val fragment: LoginMainDialogFragment,
    private val kind: Int
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        fragment.screenName = when (destination.id) {
            R.id.loginEmailFragment -> LoginScreenName.EnterEmail
            R.id.loginPasswordFragment -> LoginScreenName.EnterPassword
            R.id.emailConfirmationFragment -> LoginScreenName.EmailConfirmation
            else -> LoginScreenName.Options
        }
    }
}
