package com.elvino.math

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/**
 * A Compose screen (the AI chat): its view model comes from the graph's factory, its view is
 * [Content], and while the screen is STARTED it runs [collectState].
 */
abstract class BaseFragment3 : ComposeFragment() {

    /** The AI chat is one of the screens shown with the bottom bar. */
    override val hasBottomBar: Boolean
        get() = true

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    /** Follows the screen's state while it is shown; by default it only waits. */
    open suspend fun collectState() {
        awaitCancellation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectState() }
        }
    }
}
