package com.elvino.math.data.model.main.ai_chat

/** The AI chat stream failed: [code] is the HTTP status when there was a response. */
class AIChatException(val code: Int?, message: String?) : Exception(message)
