package com.elvino.math

/** Base of the math-input screen: its layout is fragment_input. */
abstract class BaseInputFragment : BaseFragment4() {
    override val layoutId: Int = R.layout.fragment_input
}
