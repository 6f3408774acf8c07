/*
 * Login kinds; value ends LoginEvent.Success's name, so Google with Auth gives
 * "success_google_auth".
 */
package com.elvino.math.data.model.common.analylics

enum class LoginType(val value: String) {
    Auth("auth"),
    Attach("attach"),
    SignUp("sign_in")
}
