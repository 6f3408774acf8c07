/*
 * A Timber tree that drops every message, so planting it logs nothing.
 */
package com.elvino.math.data.model.utils.logging

import timber.log.Timber

class TimberSilentTree : Timber.Tree() {

    // Discards every log message.
    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { }
}
