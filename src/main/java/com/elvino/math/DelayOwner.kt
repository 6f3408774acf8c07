package com.elvino.math

/** Owner of a delayed call: [invokeDelayed] runs it when DelayedInvocation's block is started. */
interface DelayOwner {
    suspend fun invokeDelayed()
}
