/*
 * Parcelable arguments passed to the AI chat: the assistant id and its tips.
 */
package com.elvino.math.ui.ai_chat.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AIChatSetup(
    val id: Int,
    val tips: List<String>,
): Parcelable
