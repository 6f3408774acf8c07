package com.elvino.math

/**
 * Wraps a string resource and its format arguments; each argument is kept as its string form,
 * since TextData carries the arguments as strings.
 */
fun Int.createTextData(vararg args: Any): TextData =
    TextData.TextResWithArgs(this, args.mapTo(ArrayList()) { it.toString() })
