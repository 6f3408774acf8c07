package com.elvino.math

/** A float tensor: its shape and its values in row-major order. */
class Tensor(@JvmField val shape: IntArray) {
    @JvmField val data = FloatArray(shape.fold(1) { count, dimension -> count * dimension })
}
