package com.elvino.math

/** A titled group of options shown together (an assistants category, a knowledge group, ...). */
data class OptionList(
    val title: TextData?,
    val items: List<Any?>,
) {
    constructor(items: List<Any?>) : this(null, items)
}
