/*
 * Parcelable state for an input field: its text input, a default 1000-character limit, enabled
 * flags, resource ids for the action icon, hint and hint color, and an optional action. Parcelize
 * generates the parcel code, so every property must be a parcelable type.
 */
package com.elvino.math.ui.compose_common

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elvino.math.FieldAction2
import com.elvino.math.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class FieldState constructor(
    val fieldInput: FieldInput = FieldInput(),
    val inputLimit: Int = 1000,
    val textFieldEnabled: Boolean = true,
    val actionButtonEnabled: Boolean = false,
    @DrawableRes val actionButtonIconRes: Int = R.drawable.ic_send,
    @StringRes val hintTextRes: Int? = null,
    @ColorRes val hintColorRes: Int = R.color.text,
    val action: FieldAction2? = null
): Parcelable {
    /**
     * Text with its selection range and optional composition range; selection defaults to 0 and 0,
     * a cursor at the start, and composition bounds default to null.
     */
    @Parcelize
    data class FieldInput constructor(
        val text: String = "",
        val selectionStart: Int = 0,
        val selectionEnd: Int = 0,
        val compositionStart: Int? = null,
        val compositionEnd: Int? = null
    ) : Parcelable
}
