/*
 * Outcome of a remote call: a value, or an error code (default 0) and optional message.
 */
package com.elvino.math.data.model.common.analylics

sealed class RemoteResult<out T> {

    data class Success<T>(val value: T) : RemoteResult<T>()

    data class Error(val code: Int = 0, val message: String? = null) : RemoteResult<Nothing>()
}
