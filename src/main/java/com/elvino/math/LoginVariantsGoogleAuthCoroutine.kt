/*
 * Delegates Google sign-in to the fragment's googleAuthManager and returns its Result unchanged.
 */
package com.elvino.math

import com.elvino.math.ui.login.login_variants.LoginVariantsFragment

suspend fun LoginVariantsFragment.signInWithGoogle(): Result<String> {
    return googleAuthManager.signIn()
}
