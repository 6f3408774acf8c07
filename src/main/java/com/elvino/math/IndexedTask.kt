package com.elvino.math

/** A task whose `kind` selects the work: 9 applies a loaded model to its rule. */
class IndexedTask(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            9 -> (target as ModelRule).onModelLoaded(arg as RuleModel)
            else -> throw IllegalArgumentException("Unknown task kind " + kind)
        }
    }
}
