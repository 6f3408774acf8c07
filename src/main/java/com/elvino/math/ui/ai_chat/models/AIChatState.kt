package com.elvino.math.ui.ai_chat.models

import android.os.Parcelable
import androidx.annotation.StringRes
import com.elvino.math.InitialScreenState
import com.elvino.math.R
import com.elvino.math.ToolbarState2
import com.elvino.math.ui.compose_common.FieldState
import kotlinx.parcelize.Parcelize

/**
 * Defaults describe the starting state with nothing shown. Every property type must stay
 * parcelable, and firstMessageRes must be a string resource id.
 */
@Parcelize
data class AIChatState(
    val toolbarState: ToolbarState2 = ToolbarState2(),
    val initialScreenState: InitialScreenState? = null,
    val showBilling: Boolean = false,
    val showCursor: Boolean = false,
    val fieldState: FieldState? = null,
    val showAvatar: Boolean = false,
    val showEmptyPlaceHolder: Boolean = false,
    @StringRes val firstMessageRes: Int = R.string.ai_chat_hello_message,
): Parcelable
