/*
 * Removes the delegate's value on ON_DESTROY: it passes the value to cleanUp, clears the cache,
 * then stops observing the fragment's view lifecycle.
 */
package com.elvino.math

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elvino.math.ViewAwareDelegate

// Releases the cached value once the fragment's view is destroyed
class ViewAwareDelegateObserver<VB>(
    private val viewBindingHolder: ViewAwareDelegate<VB>,
    private val fragment: Fragment
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            with(viewBindingHolder) {
                // This branch only runs when a value is cached.
                cachedValue?.let {
                    // cleanUp runs before the field is nulled, so it still gets the value.
                    cleanUp(it)
                    cachedValue = null
                    // Inside with, this is the delegate, so the label is needed.
                    fragment.viewLifecycleOwner.lifecycle.removeObserver(this@ViewAwareDelegateObserver)
                }
            }
        }
    }
}
