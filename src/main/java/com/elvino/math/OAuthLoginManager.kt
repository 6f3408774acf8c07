package com.elvino.math

/**
 * Signing in with a provider's token, on [authRepository] (user/oauth); the login screen has it
 * injected, and its view model does the signing in.
 */
class OAuthLoginManager(val authRepository: AuthRepository)
