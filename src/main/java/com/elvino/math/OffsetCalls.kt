package com.elvino.math

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

/**
 * Compose offset and size calls for Java callers (Offset's and IntSize's members are mangled, so Java
 * can't call them). Offsets and sizes are passed as their packed longs; [box] and [packed] convert to and
 * from the boxed Offset (and Size) that states and refs hold.
 */
object OffsetCalls {
    /** The boxed Offset of the packed [offset]. */
    @JvmStatic
    @JvmName("box")
    fun box(offset: Offset): Offset? = offset

    /** The packed value of a boxed [offset]. */
    @JvmStatic
    @JvmName("packed")
    fun packed(offset: Offset?): Offset = offset!!

    /** The packed value of a boxed [size] (DrawScopeCalls.width and height read it). */
    @JvmStatic
    @JvmName("packedSize")
    fun packedSize(size: Size?): Size = size!!

    /** The x of [offset]. */
    @JvmStatic
    @JvmName("x")
    fun x(offset: Offset): Float = offset.x

    /** The y of [offset]. */
    @JvmStatic
    @JvmName("y")
    fun y(offset: Offset): Float = offset.y

    /** [a] plus [b]. */
    @JvmStatic
    @JvmName("plus")
    fun plus(a: Offset, b: Offset): Offset = a + b

    /** [a] minus [b]. */
    @JvmStatic
    @JvmName("minus")
    fun minus(a: Offset, b: Offset): Offset = a - b

    /** [offset] negated. */
    @JvmStatic
    @JvmName("negate")
    fun negate(offset: Offset): Offset = -offset

    /** [offset] with x kept in [minX]..[maxX] and y in [minY]..[maxY]. */
    @JvmStatic
    @JvmName("coerceIn")
    fun coerceIn(minX: Float, minY: Float, maxX: Float, maxY: Float, offset: Offset): Offset =
        Offset(offset.x.coerceIn(minX, maxX), offset.y.coerceIn(minY, maxY))

    /** The size of the area [scope] takes pointer input in. */
    @JvmStatic
    @JvmName("size")
    fun size(scope: PointerInputScope): IntSize = scope.size

    /** The width of [size]. */
    @JvmStatic
    @JvmName("width")
    fun width(size: IntSize): Int = size.width

    /** The height of [size]. */
    @JvmStatic
    @JvmName("height")
    fun height(size: IntSize): Int = size.height
}
