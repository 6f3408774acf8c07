/*
 * Binds the host, then sets up the recognize-failed bottom sheet: it is collapsed, and its peek
 * height is half the screen height. Its top margin equals the theme's action bar size.
 */
package com.elvino.math

import android.util.TypedValue
import android.view.ViewGroup
import com.elvino.math.ui.result.recognize_fail.RecognizeFailedDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior

private fun DialogHost.showRecognizeDialog(
    dialog: RecognizeFailedDialog
) {
    bindDialogHost(this)
    dialog.apply {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // For example, a display 2400 pixels high gives a peek height of 1200 pixels.
        bottomSheetBehavior.peekHeight = resources.displayMetrics.heightPixels / 2
        val params = contentView.layoutParams as ViewGroup.MarginLayoutParams
        // Without a context the top margin is left unchanged. With one, the attribute's complex
        // dimension is converted to pixels using the display metrics.
        this@apply.context?.let {
            val value = TypedValue()
            it.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)
            params.topMargin = TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
        }
    }
}
