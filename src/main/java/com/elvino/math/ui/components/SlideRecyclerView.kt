/*
 * RecyclerView that neither intercepts nor handles touches until swipeEnabled is true, so while it
 * is false, neither drag-scrolling nor its touch listeners see events.
 */
package com.elvino.math.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class SlideRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs, 0) {

    var swipeEnabled: Boolean = false

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (swipeEnabled) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (swipeEnabled) super.onTouchEvent(ev) else false
    }
}
