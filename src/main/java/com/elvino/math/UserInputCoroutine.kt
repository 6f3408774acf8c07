/*
 * Scrolls the host in UserInput mode, using a block built from the timestamp.
 */
package com.elvino.math

suspend fun userInputCoroutine(repository: InputRepository, timestamp: Long) {
    repository.scrollableHost.scroll(
        InputMode.UserInput,
        userInputBlock(repository, timestamp)
    )
}
