/*
 * Hosts a Compose screen drawn from KnowledgeFragmentVM and keeps the bottom bar hidden. The view
 * model's state is collected while the view is resumed and its events while it is started, and
 * each is handed to a collector object built with this fragment.
 */
package com.elvino.math.ui.knowledge

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.elvino.math.BaseComposeFragment
import kotlinx.coroutines.android.awaitFrame
import com.elvino.math.KnowledgeEventAction
import com.elvino.math.KnowledgeScreenContent
import com.elvino.math.KnowledgeStateCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class KnowledgeFragment:BaseComposeFragment() {
    private val viewModel: KnowledgeFragmentVM by viewModels()

    @Composable
    override fun Content() {
        KnowledgeScreenContent(viewModel)
    }

    /**
     * Suspends until the state flow yields its first value, then waits one more frame.
     */
    override suspend fun awaitUnit() {
        viewModel.state.first()
        awaitFrame()
    }

    override val isBottomBarVisible: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle stops collecting when the view drops below RESUMED and restarts when
        // it returns. launchIn ties the job to the view's lifecycle scope, so it ends when the
        // view is destroyed.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(KnowledgeStateCollector(this, 0))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Events are collected from STARTED, a wider window than state, so they are still handled
        // while the screen is visible but paused.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(KnowledgeEventAction(this, null))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** The screen's own Back (KnowledgeStateCollector hands the system Back here). */
    fun onBackAction() = viewModel.handleAction(com.elvino.math.ScreenCommand.Back)
}
