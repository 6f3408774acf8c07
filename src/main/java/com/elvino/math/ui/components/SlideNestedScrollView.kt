/*
 * Vertical scroll container that ignores touches until swipeEnabled is true; while it is false, it
 * never intercepts or scrolls, leaving events to children and parent.
 */
package com.elvino.math.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class SlideNestedScrollView(
    context: Context, attrs: AttributeSet?,
) : NestedScrollView(context, attrs, 0) {
    var swipeEnabled: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (swipeEnabled) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (swipeEnabled) super.onTouchEvent(ev) else false
    }
}
