package com.elvino.math

import android.content.Context

/**
 * versionName of the installed app package, "" when the package manager has none.
 */
fun getAppVersionName(context: Context): String =
    try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
