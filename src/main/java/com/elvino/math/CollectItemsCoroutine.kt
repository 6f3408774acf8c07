/*
 * Passes each item collected from items to callback, storing the returns.
 */
package com.elvino.math

public suspend fun FlowEmitter.collectItems(
    callback: dk5
) {
    val result = mutableListOf<Any?>()
    items.collect { item -> result.add(callback(item)) }
}
