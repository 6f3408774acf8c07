package com.elvino.math

import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView

/** Makes the indicator show [pager]'s pages and follow its current page. */
infix fun PageIndicatorView.setupWith(pager: ViewPager2) {
    count = pager.adapter?.itemCount ?: 0
    selection = pager.currentItem
    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            count = pager.adapter?.itemCount ?: 0
            selection = position
        }
    })
}
