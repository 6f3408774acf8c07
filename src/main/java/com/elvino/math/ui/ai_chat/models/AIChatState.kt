package com.elvino.math.ui.ai_chat.models

import android.os.Parcelable
import androidx.annotation.StringRes
import com.elvino.math.InitialScreenState
import com.elvino.math.R
import com.elvino.math.ToolbarState2
import com.elvino.math.ui.compose_common.FieldState
import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * Defaults describe the starting state with nothing shown. Every property type must stay
 * parcelable, and firstMessageRes must be a string resource id.
 */
@Parcelize
@TypeParceler<ToolbarState2, AIChatState.ToolbarParceler>
data class AIChatState(
    val toolbarState: ToolbarState2 = ToolbarState2(),
    val initialScreenState: InitialScreenState? = null,
    val showBilling: Boolean = false,
    val showCursor: Boolean = false,
    val fieldState: FieldState? = null,
    val showAvatar: Boolean = false,
    val showEmptyPlaceHolder: Boolean = false,
    @StringRes val firstMessageRes: Int = R.string.ai_chat_hello_message,
): Parcelable {
    /**
     * The toolbar holds the view model's back action, which cannot be parcelled: it is not written,
     * and a restored state gets an empty toolbar until the view model rebuilds it.
     */
    object ToolbarParceler : Parceler<ToolbarState2> {
        override fun create(parcel: Parcel) = ToolbarState2()
        override fun ToolbarState2.write(parcel: Parcel, flags: Int) {}
    }
}
