package com.elvino.math

class ZipListsCoroutine(
    private val first: List<*>,
    private val second: List<*>
) {

    fun invokeSuspend(input: Any?): Any? {
        val iterator = first.iterator()
        // An empty first list returns input unchanged; second is never read.
        if (!iterator.hasNext()) {
            return input
        }
        AsyncHelpers.inspect(iterator.next())
        // Processing of a non-empty list always ends here.
        throw NullPointerException()
    }
}
