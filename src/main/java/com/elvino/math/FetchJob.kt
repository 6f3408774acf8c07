/*
 * Runs config.fetch with the held scope and 1, returning its result.
 */
package com.elvino.math

class FetchJob(private val config: BitmapConfig, private val scope: CoroutineScope2) {
    suspend operator fun invoke() = config.fetch(scope, 1)
}
