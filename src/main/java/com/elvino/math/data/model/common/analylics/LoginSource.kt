/*
 * Login providers; value is the first part of LoginEvent.Success's name after "success_".
 */
package com.elvino.math.data.model.common.analylics

enum class LoginSource(val value: String) {
    Facebook("facebook"),
    Google("google"),
    Email("email")
}
