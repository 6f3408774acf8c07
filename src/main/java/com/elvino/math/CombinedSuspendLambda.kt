/*
 * Adapts a two-argument suspend body: case 0 returns its result directly, while any other case
 * reads the arguments from an array's first two elements and emits the result to a collector.
 */
package com.elvino.math

class CombinedSuspendLambda(
    val body: suspend (Any?, Any?) -> Any?,
    val caseId: Int
) {
    suspend operator fun invoke(arg1: Any?, arg2: Any?): Any? = when (caseId) {
        0 -> body(arg1, arg2)
        else -> {
            val handler = arg1 as kotlinx.coroutines.flow.FlowCollector<Any?>
            val entry = arg2 as Array<*>
            handler.emit(body(entry[0], entry[1]))
            Unit
        }
    }
}
