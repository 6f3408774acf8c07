package com.elvino.math

import org.apache.commons.text.StringEscapeUtils
import org.apache.commons.text.translate.CharSequenceTranslator

/**
 * The text translator of the AI chat's messages (commons-text): the model's Java-style escapes
 * (`\n`, `\t`, `\"`, `\uXXXX`) become the characters they stand for.
 */
object TextEscapes {
    @JvmField
    val translator: CharSequenceTranslator = StringEscapeUtils.UNESCAPE_JAVA
}
