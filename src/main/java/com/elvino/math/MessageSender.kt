package com.elvino.math

/**
 * Who wrote an AI chat message. The ai_chat_messages table stores it as the constant's name
 * ("User", "AIAssistant", "Billing"; AIChatMessageStore maps by this declaration order).
 */
enum class MessageSender {
    User,
    AIAssistant,
    Billing
}
