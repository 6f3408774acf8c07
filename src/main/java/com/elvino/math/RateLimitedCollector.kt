/*
 * Forwards values to a delegate in one of two ways, chosen by the constructor. The threshold mode
 * forwards only after skipping the first limit values, and the backoff mode forwards at most once
 * per limit milliseconds. The state object passed in is mutated on each call.
 */
package com.elvino.math

import java.io.Serializable

class RateLimitedCollector : ContinuationHandler {
    private val mode : Int
    private val state : Serializable
    private val limit : Int
    private val delegate : ContinuationHandler

    constructor(state : ThresholdConfig, limit : Int, delegate : ContinuationHandler) {
        this.mode = 1
        this.state = state
        this.limit = limit
        this.delegate = delegate
    }

    constructor(delegate : ContinuationHandler, state : BackoffState, limit : Int) {
        this.mode = 0
        this.delegate = delegate
        this.state = state
        this.limit = limit
    }

    override suspend fun handle(value: Any?) {
        when (mode) {
            0 -> doBackoff(value)
            else -> doThreshold(value)
        }
    }

    private suspend fun doThreshold(value: Any?) {
        val config = state as ThresholdConfig
        // With limit 2, the first two values only raise count from 0 to 2, and every later value
        // is forwarded.
        if (config.count >= limit) {
            delegate.handle(value)
        } else {
            config.count++
        }
    }

    private suspend fun doBackoff(value: Any?) {
        val backoff = state as BackoffState
        val now = System.currentTimeMillis()
        // With limit 1000 and a value forwarded at 5000, a value at 5800 is dropped and one at
        // 6001 is forwarded.
        if (now - backoff.lastTime > limit) {
            backoff.lastTime = now
            delegate.handle(value)
        }
    }
}
