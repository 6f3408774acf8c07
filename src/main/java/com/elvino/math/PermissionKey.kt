package com.elvino.math

import android.Manifest

/** The runtime permissions the screens ask for, with the Android permission each stands for. */
enum class PermissionKey(val permission: String) {
    CAMERA(Manifest.permission.CAMERA),
}
