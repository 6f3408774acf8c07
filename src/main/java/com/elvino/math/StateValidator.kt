package com.elvino.math

class StateValidator(
    val check: suspend (Any?) -> Any?,
    val holder: KeyHolder,
) : ContinuationHandler {
    override suspend fun handle(value: Any?) {
        // The check must return a Boolean; any other result makes this cast fail.
        val isValid = check(value) as Boolean
        if (isValid) {
            holder.value = value
            // Keep the matching value, then end the collection by throwing
            throw ValidationException(this)
        }
    }
}
