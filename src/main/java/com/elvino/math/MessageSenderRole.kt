package com.elvino.math

/**
 * The chat-completions role of a message's sender ("user", "assistant"). Billing messages are never
 * sent to the model; they carry "billing".
 */
val MessageSender.role: String
    get() = when (this) {
        MessageSender.User -> "user"
        MessageSender.AIAssistant -> "assistant"
        MessageSender.Billing -> "billing"
    }
