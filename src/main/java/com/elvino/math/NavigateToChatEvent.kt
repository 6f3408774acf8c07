package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvino.math.ui.ai_chat.models.AIChatSetup

/**
 * Opens the AI chat for a chosen assistant: the chat reads [setup] from its arguments under
 * [KEY_CHAT_SETUP] (ChatSetupLoadCoroutine).
 */
class NavigateToChatEvent(val setup: AIChatSetup) : NavDirections {
    override val actionId: Int
        get() = R.id.openAIChat

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable(KEY_CHAT_SETUP, setup) }

    companion object {
        const val KEY_CHAT_SETUP = "chat_setup"
    }
}
