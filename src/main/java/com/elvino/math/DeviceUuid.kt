package com.elvino.math

import android.content.Context
import java.util.UUID

private const val DEVICE_PREFS = "play_device"
private const val DEVICE_UUID_KEY = "play_device_uuid"

/**
 * This install's device UUID: made once and kept in shared preferences, so it stays the same until
 * the app's data is cleared (the profile screen shows it; support asks for it).
 */
fun getOrCreatePlayDeviceUUIDFromSharedPrefs(context: Context): String {
    val prefs = context.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE)
    prefs.getString(DEVICE_UUID_KEY, null)?.let { return it }
    val created = UUID.randomUUID().toString()
    prefs.edit().putString(DEVICE_UUID_KEY, created).apply()
    return created
}
