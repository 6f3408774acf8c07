package com.elvino.math

/** A fragment or dialog whose view is inflated from the layout it names. */
interface LayoutIdOwner {
    val layoutId: Int
}
