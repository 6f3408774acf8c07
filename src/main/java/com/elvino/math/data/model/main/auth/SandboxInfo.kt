/*
 * Sandbox details per platform, with one nullable SandboxInfoItem each for the apple, web2app and
 * android keys.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class SandboxInfo(
    @SerializedName("apple")
    val apple: SandboxInfoItem?,
    @SerializedName("web2app")
    val web2app: SandboxInfoItem?,
    @SerializedName("android")
    val android: SandboxInfoItem?
)
