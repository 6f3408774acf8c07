package com.elvino.math

/** The camera is closed, so the operation could not run. */
class CameraInactiveException(message: String) : Exception(message)
