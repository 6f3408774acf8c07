package com.elvino.math

/** Work that starts when asked to, once. */
class PendingTask(private val work: Runnable) {
    @Volatile
    var started = false
        private set

    fun start() {
        synchronized(this) {
            if (started) return
            started = true
        }
        work.run()
    }
}
