package com.elvino.math

/** Scope of an action that is run again after each pass; [awaitReset] suspends until the next pass may start. */
interface ActionScope {
    suspend fun awaitReset()
}
