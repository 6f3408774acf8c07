/*
 * Stores the given value in A's b, then runs B on A.
 */
package com.elvino.math

class ze7(
    private val A: af7,
    private val B: suspend (af7) -> Unit,
) {
    suspend operator fun invoke(value: of7?) {
        A.b = value
        B(A)
    }
}
