package com.elvino.math

suspend fun Application.appInit() {
    // All startup work is in configStore; this only awaits it.
    configStore.initialize()
}
