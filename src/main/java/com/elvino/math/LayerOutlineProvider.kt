/*
 * Fills a view's outline by mode: mode 0 copies a ViewLayer's resolved outline, and any other mode
 * gives a transparent, view-sized rectangle.
 */
package com.elvino.math

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class LayerOutlineProvider(private val mode: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (mode) {
            // Requires a ViewLayer with a non-null resolved outline.
            0 -> outline.set((view as ViewLayer).outlineResolver.outline!!)
            else -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0.0f
            }
        }
    }
}
