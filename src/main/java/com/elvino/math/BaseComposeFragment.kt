package com.elvino.math

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A Compose screen of the navigation graph (tickets, knowledge, AI assistants, expert profile): its
 * view models come from the graph's factory, its view is [Content], and while the screen is
 * STARTED it runs [collectState] again and again, one action a call.
 */
abstract class BaseComposeFragment : ComposeFragment() {

    /** Whether the screen may be left with the system Back without its own handling. */
    open val isCancelable: Boolean = false

    /** Whether the screen draws its own top bar. */
    open val showTopBar: Boolean = false

    /** Whether the main bottom bar stays visible under this screen. */
    open val isBottomBarVisible: Boolean
        get() = true

    override val hasBottomBar: Boolean
        get() = isBottomBarVisible

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    /** Handles one action of the screen; by default there is none, and it waits. */
    open suspend fun collectState() {
        awaitCancellation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A screen that hides the main bottom bar says so once its view exists, after the
        // activity has shown the bar for its tab.
        if (!hasBottomBar) mainActivity()?.sendNavigationEvent(javaClass, hasBottomBar)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) collectState()
            }
        }
    }
}
