/*
 * Reacts to changes in the observed tables in one of three ways, selected by mode. Mode 0 notifies
 * a Callback, and mode 1 forwards the changed table names to a ServiceConnector's remote callback.
 * Any other mode runs a runnable on the main thread. The secondary constructor always uses mode 1.
 */
package com.elvino.math

import android.os.RemoteException
import android.util.Log

class ProxySession(
    observedTableNames: Array<out String>,
    private val target: Any,
    private val mode: Int
) : Session(observedTableNames) {

    constructor(connector: ServiceConnector, observedTableNames: Array<String>) : this(observedTableNames, connector, 1)

    override fun onTablesChanged(tables: Set<String>) {
        when (mode) {
            0 -> {
                (target as Callback).onChanged(Unit)
            }
            1 -> {
                val connector = target as ServiceConnector
                // Nothing is sent once the connector is closed. A RemoteException is only logged,
                // so a failed notification does not propagate to the caller.
                if (!connector.closed.get()) {
                    try {
                        connector.callback?.notifyChanged(tables.toTypedArray(), connector.state)
                    } catch (exception: RemoteException) {
                        Log.w("ROOM", "Cannot broadcast invalidation", exception)
                    }
                }
            }
            else -> {
                val runnable = (target as RunnableHolder).runnable
                val ctx = MainThreadExecutor.getInstance()
                // On the main thread the runnable runs inline; otherwise it is posted there, and
                // this call returns before it runs.
                if (ctx.isMainThread) {
                    runnable.run()
                } else {
                    ctx.postToMainThread(runnable)
                }
            }
        }
    }

    /**
     * Only mode 1, which forwards to a remote callback, reports broadcasting as enabled.
     */
    override val isBroadcastEnabled: Boolean
        get() =
            when (mode) {
                1 -> true
                else -> false
            }
}
