/*
 * Base fragment that shares the activity-scoped MainActivityVM, records the view's first bottom
 * margin and holds back the enter transition until the view has started. onViewCreated launches
 * view-lifecycle coroutines: one sets an attached flag, one starts the postponed transition after
 * awaitUnit, and, when hasBottomBar and isObserveEnabled are both true, one reapplies alpha and
 * margin on each start. onDestroyView removes the navigation listener.
 */
package com.elvino.math

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.elvino.math.ui.main_activity.MainActivityVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

abstract class BaseVmFragment : Fragment() {

    open val isObserveEnabled = true

    /**
     * Scoped to the host activity, so all fragments in that activity share one MainActivityVM.
     */
    private val viewModelDelegate = activityViewModels<MainActivityVM>()
    val mainViewModel: MainActivityVM get() = viewModelDelegate.value

    private var isAttachedFlag = false

    var bottomMargin = 0
        private set
    private var listenJob: Job? = null

    companion object {
        const val NO_MARGIN = 0
    }

    open val hasBottomBar: Boolean get() = false

    /**
     * The default yields once so queued coroutines run before the transition starts; overrides can
     * wait longer.
     */
    open suspend fun awaitUnit() {
        yield()
    }

    private val layoutListener =
        NavController.OnDestinationChangedListener { _, _, _ -> }

    override fun onDestroyView() {
        super.onDestroyView()
        // runCatching absorbs the exception findNavController throws when no NavController is
        // found.
        runCatching { findNavController().removeOnDestinationChangedListener(layoutListener) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before super.onViewCreated; layout params that are not margin params give 0.
        bottomMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        super.onViewCreated(view, savedInstanceState)

        // Restarted by the fragmentReady job below, once awaitUnit returns.
        postponeEnterTransition()

        val statusJob = viewLifecycleOwner.lifecycleScope.launch {
            if (isAdded)
                // repeatOnLifecycle only returns once the view lifecycle is destroyed, so
                // statusJob stays active while the view exists.
                repeatOnLifecycle(Lifecycle.State.STARTED) { isAttachedFlag = true }
            else {
                awaitUnit()
                isAttachedFlag = true
            }
        }

        val fragmentReady = viewLifecycleOwner.lifecycleScope.launch {
            if (isAdded) repeatOnLifecycle(Lifecycle.State.STARTED) {
                awaitUnit()
                startPostponedEnterTransition()
            }
            else {
                awaitUnit()
                startPostponedEnterTransition()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Waits until both startup jobs have finished
            statusJob.join()
            fragmentReady.join()
        }

        // Each time the view reaches STARTED the alpha is set back to 1 and the view's bottom
        // margin makes room for the bottom bar (applyBottomMargin). This only happens when both
        // flags are true.
        if (hasBottomBar && isObserveEnabled)
            listenJob = viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    view.alpha = 1f
                    applyBottomMargin(view, this@BaseVmFragment)
                }
            }
    }
}
