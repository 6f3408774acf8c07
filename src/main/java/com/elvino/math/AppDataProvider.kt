package com.elvino.math

import android.content.Context

/** Holds the application context for reading the app's own data (ComponentProvider id 53). */
class AppDataProvider(val context: Context)
