package com.elvino.math

/** Picks the text values among Branch referring values and normalises them for the funnel check. */
object FunnelLambdas {
    @JvmField
    val valueFilter: (Any?) -> Boolean = { it is String }

    @JvmField
    val valueMapper: (Any?) -> String = { (it as String).trim().lowercase() }
}
