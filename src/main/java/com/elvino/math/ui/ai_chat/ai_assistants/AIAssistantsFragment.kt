/*
 * Hosts the Compose AI assistants screen inside a fragment and has the base class show its top
 * bar.
 */
package com.elvino.math.ui.ai_chat.ai_assistants

import androidx.compose.runtime.Composable
import com.elvino.math.AIAssistantsScreen
import com.elvino.math.BaseComposeFragment

class AIAssistantsFragment : BaseComposeFragment() {

    override val showTopBar = true

    @Composable
    override fun Content() {
        AIAssistantsScreen()
    }
}
