/*
 * Forwards every argument unchanged to the owner's runLockSequence and suspends until that
 * sequence returns.
 */
package com.elvino.math

internal suspend fun delegateRun(
    owner: VisibilityState,
    mode: LockMode,
    coroutineScope: Animatable3,
    tokenStore: Animatable3,
    inputValidator: ZeroArgFunction,
    onClick: OneArgFunction<*, *>,
) {
  owner.runLockSequence(mode, coroutineScope, tokenStore, inputValidator, onClick)
}
