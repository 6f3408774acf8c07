package com.elvino.math.data.model.utils.logging

import com.elvino.math.LogTree

/**
 * Planting this tree keeps every logging call in place while producing no output.
 */
class TimberSilentTree : LogTree() {

    // Discards every log message.
    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { }
}
