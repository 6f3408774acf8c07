/*
 * A loading overlay dialog whose window is stretched to match the parent in both width and height.
 */
package com.elvino.math

import android.view.ViewGroup

internal class LoadingOverlayDialogFragment : BaseBindingDialogFragment<LoadingOverlayBinding>() {
    override fun getLayoutResId(): Int = R.layout.dialog_loading_overlay

    override fun setupDialogSize() {
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Writing the attributes back is what makes the window apply the new size.
        dialog?.window?.attributes = params
    }
}
