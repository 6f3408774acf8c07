package com.elvino.math

import android.hardware.camera2.CaptureResult

/** Whether a capture result shows the awaited state: 1 auto-exposure settled, 4 the torch on. */
class ResultChecker(@JvmField val kind: Int) {
    fun check(result: CaptureResult): Boolean = when (kind) {
        1 -> {
            val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
            aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED ||
                aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED ||
                aeState == CaptureResult.CONTROL_AE_STATE_LOCKED
        }
        4 -> result.get(CaptureResult.FLASH_MODE) == CaptureResult.FLASH_MODE_TORCH
        else -> true
    }
}
