package com.elvino.math

import java.util.concurrent.Executor

/** Runs a task at most once per key in this process. */
object OnceScheduler {
    private val started = HashSet<String>()

    @JvmStatic
    fun runOnce(executor: Executor, key: String, task: Runnable) {
        val first = synchronized(started) { started.add(key) }
        if (first) executor.execute(task)
    }
}
