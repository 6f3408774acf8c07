package com.elvino.math

import com.elvino.math.ui.login.login_variants.LoginVariantsFragment

private suspend fun LoginVariantsFragment.signInWithGoogle(): Result<Any?> {
    // The manager's Result is returned unchanged, so callers handle sign-in failure themselves.
    return googleAuthManager.signIn()
}
