package com.elvino.math

import android.view.View
import android.view.ViewGroup

internal suspend fun applyBottomMargin(view : View, baseFragment: BaseVmFragment<*>) {
    // Throws if the view's layout params carry no margins.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    val topInsetsFlow = MappedFlow(baseFragment.vm.insets, 16)
    val m = MappedFlow(topInsetsFlow, 15);
    val insets  = firstValue(m)
    val currentInset = (params.bottomMargin + insets)
    val prefBottomMargin = (baseFragment.bottomMargin + insets)
    // Takes the smaller sum: margin 40, preferred 24, inset 10 gives 34.
    if (currentInset>prefBottomMargin) params.bottomMargin = prefBottomMargin else
        params.bottomMargin = currentInset
    view.layoutParams = params
}
