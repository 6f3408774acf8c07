package com.elvino.math

/** Which system bar insets a view takes as padding: top, bottom and the sides. */
data class InsetsConfig(val top: Boolean, val bottom: Boolean, val horizontal: Boolean)
