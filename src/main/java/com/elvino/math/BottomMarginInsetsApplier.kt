package com.elvino.math

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun applyBottomMargin(view : View, baseFragment: BaseVmFragment) {
    // Throws if the view's layout params carry no margins.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    // The space the activity's bottom bar takes over the screen: its height once it shows and is laid out.
    val barFlow = baseFragment.mainViewModel.state.map { it.bottomBar }.filter { it.isVisible }
    val m = barFlow.map { it.height.toInt() }.filter { it > 0 }
    val insets  = m.first()
    val currentInset = (params.bottomMargin + insets)
    val prefBottomMargin = (baseFragment.bottomMargin + insets)
    // Takes the smaller sum: margin 40, preferred 24, inset 10 gives 34.
    if (currentInset>prefBottomMargin) params.bottomMargin = prefBottomMargin else
        params.bottomMargin = currentInset
    view.layoutParams = params
}
