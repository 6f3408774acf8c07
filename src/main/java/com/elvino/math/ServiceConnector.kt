/*
 * Binds to a service through the application context with BIND_AUTO_CREATE as soon as it is
 * constructed. Its session is a ProxySession over the keys of config.bindings and is created
 * before bindService is called. The listener, closed flag, state and the two connection tasks all
 * hold this instance.
 */
package com.elvino.math

import android.content.Context
import android.content.Intent
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class ServiceConnector(
    context: Context,
    val tag: String,
    intent: Intent,
    val config: BindingConfig,
    val executor: Executor
) {

    var session: Session

    val listener = ConnectorListener(this)
    val closed = AtomicBoolean(false)
    var state = 0
    val connectedTask = ConnectionTask(this, 0)
    val disconnectedTask = ConnectionTask(this, 1)
    var callback: ServiceCallback? = null

    init {
        val applicationContext = context.applicationContext
        val connection = BoundServiceConnection(this)
        session = ProxySession(this, config.bindings.keys.toTypedArray())
        applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }
}
