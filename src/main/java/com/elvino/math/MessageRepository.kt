package com.elvino.math

/**
 * What the expert chat asks the app about the device (DI id 53, passed to ChatFragmentVMNew):
 * whether the camera may be used, asked afresh on each call.
 */
interface MessageRepository {
    fun isCameraPermissionGranted(): Boolean
}
