package com.elvino.math

import retrofit2.Response

/** The parsed body, null for an unsuccessful response or an empty body. */
val <T> Response<T>.data: T?
    get() = body()

val <T> Response<T>.body: T?
    get() = body()

val Response<*>.isSuccess: Boolean
    get() = isSuccessful

val Response<*>.code: Int
    get() = code()

val Response<*>.message: String
    get() = message()

fun Response<*>.errorCode(): Int = code()

/** The server's error body when there is one, else "HTTP <code> <reason>". */
fun Response<*>.errorMessage(): String {
    val errorText = try {
        errorBody()?.string()
    } catch (e: java.io.IOException) {
        null
    }
    return if (!errorText.isNullOrBlank()) errorText else "HTTP ${code()} ${message()}"
}
