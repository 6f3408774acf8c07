package com.elvino.math

/**
 * A screen inflated from [layoutId] whose binding the subclass holds (`by viewBinding()` or
 * `by dataBinding()`); views are set up in [setUpViews].
 */
abstract class BaseBindingFragment : BaseFragment4() {
    abstract override val layoutId: Int
}
