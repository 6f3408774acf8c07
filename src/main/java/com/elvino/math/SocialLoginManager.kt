package com.elvino.math

/**
 * Attaching a social account to the stored (auto-created) account, on [authRepository]
 * (user/social); the login screen has it injected, and its view model does the attaching.
 */
class SocialLoginManager(val authRepository: AuthRepository)
