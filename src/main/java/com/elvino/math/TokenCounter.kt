package com.elvino.math

import com.knuddels.jtokkit.Encodings
import com.knuddels.jtokkit.api.Encoding
import com.knuddels.jtokkit.api.ModelType

/**
 * Counts the model's tokens in a text (the gpt-3.5-turbo encoding, cl100k_base), so that the
 * request's history fits the token budget. Null or empty text counts 0.
 */
class TokenCounter {
    private val encoding: Encoding by lazy {
        Encodings.newDefaultEncodingRegistry().getEncodingForModel(ModelType.GPT_3_5_TURBO)
    }

    fun countTokens(text: String?): Int = if (text.isNullOrEmpty()) 0 else encoding.countTokens(text)
}
