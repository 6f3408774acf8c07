package com.elvino.math

/** Recognition ran but found no math in the picture; the screens show the recognition-failed sheet. */
open class RecognizeFailedException(message: String?) : Exception(message)
