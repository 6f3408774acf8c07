/*
 * Lists where a subscription comes from, and @Keep stops shrinking from renaming these constants.
 */
package com.elvino.math.data.model.main.auth

import androidx.annotation.Keep

@Keep
enum class SubscriptionSource {
    none, sandbox, apple, web, android
}
