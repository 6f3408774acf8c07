/*
 * Three states, Idle, Failed and Loading, that track progress while a response loads.
 */
package com.elvino.math.data.model.main.ai_chat

enum class AIResponseLoadingStatus {
    Idle,
    Failed,
    Loading,
}
