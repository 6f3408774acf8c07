package com.elvino.math

import java.util.concurrent.atomic.AtomicInteger

suspend fun runIndexedTask(
    runner: ValueSource,
    remaining: AtomicInteger,
    config: CollectTarget,
    index: Int,
    onComplete: ResultChannel
) {
    // finally decrements even if collect throws or is cancelled, so onComplete still closes.
    try {
        runner.collect(IndexedCollector(config, index, 0))
    } finally {
        // Decrement counter and check if all actions are completed
        if (remaining.decrementAndGet() == 0) {
            // All actions are done, emit completion
            onComplete.close(null)
        }
    }
}
