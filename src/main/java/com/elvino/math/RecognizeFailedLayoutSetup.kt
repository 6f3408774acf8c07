/*
 * Prepares the recognize-failed bottom sheet: it sets up the lifecycle, starts the sheet collapsed
 * at half the screen height and gives the content a top margin equal to the theme's action bar
 * size.
 */
package com.elvino.math

import android.util.TypedValue
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.elvino.math.ui.result.recognize_fail.RecognizeFailedDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RecognizeFailedLayoutSetup(private val lifecycleOwner: LifecycleOwner, private val dialog: RecognizeFailedDialog) {
    fun invoke() {
        initLifecycle(lifecycleOwner)
        dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Example: a display 2000 pixels tall gives a peek height of 1000 pixels.
        dialog.behavior.peekHeight = dialog.resources.displayMetrics.heightPixels / 2
        val params = dialog.contentView.layoutParams as ViewGroup.MarginLayoutParams
        val context = dialog.context
        // Without a context there is no theme to read, so the top margin is left as it was.
        if (context != null) {
            // Push the content below the action bar height of the current theme
            val value = TypedValue()
            context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)
            params.topMargin = TypedValue.complexToDimensionPixelSize(value.data, dialog.resources.displayMetrics)
        }
    }
}
