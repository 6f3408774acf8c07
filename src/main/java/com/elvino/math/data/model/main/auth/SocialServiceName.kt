package com.elvino.math.data.model.main.auth

/**
 * The social service an auto-created account is attached to; its name is sent as the
 * "service_name" of user/social.
 */
enum class SocialServiceName {
    google,
    facebook,
}
