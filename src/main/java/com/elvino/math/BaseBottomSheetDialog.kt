package com.elvino.math

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The dialog of the Compose bottom sheets (BaseBottomSheetFragment), in the app's bottom sheet theme. */
class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.Theme_BottomSheetDialog)
