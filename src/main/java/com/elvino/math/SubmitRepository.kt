package com.elvino.math

/**
 * Submits a payload through its [helper] once the helper is ready (SubmitAfterSuspendCoroutine).
 */
interface SubmitRepository {
    val helper: Helper

    /** [awaitReady] suspends until a submit can be made; [submit] then hands the payload on. */
    interface Helper {
        suspend fun awaitReady()

        fun submit(payload: Any?)
    }
}
