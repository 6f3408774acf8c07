package com.elvino.math

import java.nio.charset.Charset

/** The charset of text read from model files. */
object TextCharsets {
    @JvmField
    val defaultCharset: Charset = Charsets.UTF_8
}
