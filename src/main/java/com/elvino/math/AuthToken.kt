package com.elvino.math

import android.content.Context

/** The app's settings as the application's graph holds them. */
val Context.userPreferences: UserPreferences
    get() = ((applicationContext as GeneratedComponentOwner).generatedComponent() as AppComponent).userPreferences.get()

/**
 * The token this app's requests are authenticated with: the signed-in account's uuid (the
 * Authorization header value); empty when no account is stored.
 */
fun Context.getAuthToken(): String = userPreferences.getUserUuid().orEmpty()
