package com.elvino.math

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Passes the actions of [fragment]'s screen to [callback] ([handle]). */
class FragmentActionHandler(private val fragment: Fragment, private val callback: (Any?) -> Unit) {

    /** An action that runs [task] in [fragment]'s lifecycle scope, [onStart] before it and [onEnd] after it. */
    constructor(onStart: () -> Unit, task: suspend CoroutineScope.() -> Unit, onEnd: () -> Unit, fragment: Fragment) :
        this(fragment, { _ ->
            fragment.lifecycleScope.launch {
                onStart()
                task()
                onEnd()
            }
        })

    fun handle(action: Any?) = callback(action)
}
