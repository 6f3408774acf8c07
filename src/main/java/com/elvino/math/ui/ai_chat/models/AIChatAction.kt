/*
 * Defines the parcelable input-field actions of the AI chat: sending a message, stopping
 * generation and regenerating.
 */
package com.elvino.math.ui.ai_chat.models

import com.elvino.math.FieldAction
import kotlinx.parcelize.Parcelize

sealed interface AIChatAction {
    sealed interface AIChatFieldAction : FieldAction {
        @Parcelize
        object Send : AIChatFieldAction
        @Parcelize
        object StopGenerating : AIChatFieldAction
        @Parcelize
        object Regenerate : AIChatFieldAction
    }
}
