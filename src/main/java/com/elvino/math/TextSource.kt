package com.elvino.math

/** A text a screen shows, given as something that becomes [TextData] when it is drawn (for example [RegularTextSource]). */
interface TextSource {
    fun toTextData(): TextData
}
