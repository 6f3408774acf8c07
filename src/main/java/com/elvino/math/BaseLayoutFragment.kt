package com.elvino.math

/** A screen that is only its layout ([layoutId]) with listeners set in [setupListeners]. */
abstract class BaseLayoutFragment : BaseFragment4() {
    abstract override val layoutId: Int
}
