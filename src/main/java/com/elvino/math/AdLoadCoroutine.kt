/*
 * Wraps one AdLoadController.load call as a suspend block that takes a CoroutineScope, ignores it,
 * and returns the load's result unchanged.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class AdLoadCoroutine(
    private val controller: AdLoadController,
    private val targetRef: Ref.ObjectRef<LoadTarget>,
    private val contextRef: Ref.ObjectRef<LoadContext>,
    private val options: LoadOptions,
    private val value: Any?,
    private val handleRef: Ref.ObjectRef<LoadHandle>,
    private val listener: LoadListener
) : suspend (CoroutineScope) -> Any? {

    // The references are read when the block runs, so it sees their latest values
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Options, value and listener stay as given at construction; only the references may
        // change before the run.
        return controller.load(
            targetRef.element,
            contextRef.element,
            options,
            value,
            handleRef.element,
            listener
        )
    }
}
