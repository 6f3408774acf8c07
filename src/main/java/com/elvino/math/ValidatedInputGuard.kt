package com.elvino.math

class ValidatedInputGuard(
    private val source: suspend (Any?) -> Boolean,
    private val target: KeyHolder
) : ContinuationHandler {
    override suspend fun handle(input: Any?): Any? {
        // The first accepted value is kept and collection is aborted.
        if (source(input)) {
            // Stored before the throw so it is readable once the exception is caught.
            target.value = input
            throw ValidationException(this)
        }
        return Unit
    }
}
