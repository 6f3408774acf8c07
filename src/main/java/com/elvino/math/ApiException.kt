package com.elvino.math

/**
 * An HTTP call the server answered with an error: [code] is the HTTP status when known, the message the
 * server's or the HTTP reason.
 */
class ApiException(val code: Int?, message: String?) : Exception(message) {
    constructor(message: String?) : this(null, message)
}
