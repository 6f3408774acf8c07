package com.elvino.math.ui.ai_chat

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.elvino.math.AIChatScreen
import com.elvino.math.BaseFragment3
import com.elvino.math.StateFlowOperator
import com.elvino.math.awaitCompletion
import com.elvino.math.collectFlow

class AIChatFragment : BaseFragment3() {
    /**
     * Lazy delegate. The view model is created on the first .value access and is kept across
     * configuration changes.
     */
    val viewModelDelegate = viewModels<AIChatFragmentVM>()
    override suspend fun collectState() {
        collectFlow(StateFlowOperator(viewModelDelegate.value.state, 11))
        awaitCompletion()
    }

    @Composable
    override fun Content() {
        // Reads the same instance that collectState observes.
        AIChatScreen(viewModelDelegate.value)
    }
}
