package com.elvino.math.ui.ai_chat

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elvino.math.AIChatScreen
import com.elvino.math.BaseFragment3
import com.elvino.math.R
import kotlinx.coroutines.awaitCancellation

class AIChatFragment : BaseFragment3() {
    /**
     * Lazy delegate. The view model is created on the first .value access and is kept across
     * configuration changes.
     */
    val viewModelDelegate = viewModels<AIChatFragmentVM>()
    override suspend fun collectState() {
        // Keeps the saved state followed while the screen is started.
        viewModelDelegate.value.state.collect { }
        awaitCancellation()
    }

    @Composable
    override fun Content() {
        // Reads the same instance that collectState observes. The start tutorial's icon opens the
        // tutorial pager.
        AIChatScreen(viewModelDelegate.value, arguments) { findNavController().navigate(R.id.aiChatTutorialFragment) }
    }
}
