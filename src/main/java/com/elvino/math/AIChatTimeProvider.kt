package com.elvino.math

/**
 * The AI chat's clock: AIChatRepository stamps the messages it stores (`created_at`, epoch
 * milliseconds) with [currentTimeMillis].
 */
class AIChatTimeProvider {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
