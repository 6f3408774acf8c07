/*
 * Holds the auth repository and user preferences for the confirmation screen. It exposes the
 * stored awaiting-confirmation flag that the fragment observes.
 */
package com.elvino.math.ui.login.email_confirmation

import com.elvino.math.AuthRepositoryImpl
import com.elvino.math.BaseViewModel
import com.elvino.math.UserPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EmailConfirmationFragmentVM @Inject constructor(
    val authApi: AuthRepositoryImpl,
    val settingsRepository: UserPreferences
) : BaseViewModel() {

    val isEmailAwaitingConfirmation = settingsRepository.findFieldByKey("is_email_awaits_confirmation")


}
