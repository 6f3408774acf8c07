package com.elvino.math

import kotlinx.coroutines.delay

/** Pause between two checks of the e-mail confirmation. */
private const val EMAIL_CHECK_INTERVAL_MS = 10_000L

/**
 * Waits in the background until the e-mail of the new account is confirmed: while the
 * "is_email_awaits_confirmation" flag is set it asks user/check_email_verified for the stored
 * uuid; once verified the flag is cleared (the confirmation screen closes on it) and multitask is
 * set up as after a login. Ends as soon as the flag is cleared elsewhere.
 */
suspend fun MultitaskInitializer.checkEmailConfirmation() {
    while (settingsRepository.isEmailAwaitsConfirmation()) {
        val uuid = settingsRepository.getProfile()?.uuid
        if (!uuid.isNullOrBlank()) {
            val verified = useCase.checkEmailVerification(uuid)
                .onFailure { ErrorLogger.e(it) }
                .getOrNull()?.data?.isEmailVerified ?: false
            if (verified) {
                settingsRepository.setEmailAwaitsConfirmation(false)
                multitaskInitUseCase.invoke()
                return
            }
        }
        delay(EMAIL_CHECK_INTERVAL_MS)
    }
}
