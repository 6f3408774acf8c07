package com.elvino.math

suspend fun Application.appInit() {
    // All startup work is in appInitUseCase; this only awaits it.
    appInitUseCase.initialize()
}
