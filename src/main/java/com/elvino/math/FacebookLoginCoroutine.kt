/*
 * Runs the fragment's facebookAuthManager login as a suspend call and returns its result.
 */
package com.elvino.math

import com.elvino.math.ui.login.login_variants.LoginVariantsFragment

class FacebookLoginCoroutine(
    private val fragment: LoginVariantsFragment,
) {
    suspend operator fun invoke() =
        fragment.facebookAuthManager.login()
}
