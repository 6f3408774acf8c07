package com.elvino.math

import java.io.File

/** Receives a file once it is available. */
interface FileConsumer {
    fun accept(file: File)
}
