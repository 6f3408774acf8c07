package com.elvino.math

/** Waits (up to `timeout` ms) for auto-exposure to settle. */
class AeConvergenceStep(@JvmField val cameraControl: Camera2Control, @JvmField val timeout: Long)
