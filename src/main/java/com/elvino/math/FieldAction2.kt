package com.elvino.math

import android.os.Parcelable

/**
 * The action of a text field's button (FieldState.action). Parcelable, because the field state is
 * saved with the screen's state.
 */
interface FieldAction2 : Parcelable
