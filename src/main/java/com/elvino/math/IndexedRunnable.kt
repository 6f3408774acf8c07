package com.elvino.math

import androidx.camera.core.ImageProxy

/** A task whose `kind` selects the work: 1 updates a session configuration, 10 post-processes an image. */
class IndexedRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val completer = arg as FutureCompleter
                try {
                    (target as SessionConfigUpdater).updateSessionConfig()
                    completer.set(null)
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
            10 -> (target as ProcessorPipeline).postProcess(arg as ImageProxy)
            else -> throw IllegalArgumentException("Unknown task kind " + kind)
        }
    }
}
