package com.elvino.math

import android.graphics.Path
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * A stroke of the drawing canvas that can be saved: it records its moves, lines and curves, so a
 * restored path replays them.
 */
class DrawPath : Path(), Serializable {
    /** Each operation as its kind (0 move, 1 line, 2 quad) followed by its coordinates. */
    private var operations = ArrayList<FloatArray>()

    override fun reset() {
        super.reset()
        operations = ArrayList()
    }

    override fun moveTo(x: Float, y: Float) {
        super.moveTo(x, y)
        operations.add(floatArrayOf(0f, x, y))
    }

    override fun lineTo(x: Float, y: Float) {
        super.lineTo(x, y)
        operations.add(floatArrayOf(1f, x, y))
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        super.quadTo(x1, y1, x2, y2)
        operations.add(floatArrayOf(2f, x1, y1, x2, y2))
    }

    @Throws(IOException::class)
    private fun writeObject(out: ObjectOutputStream) {
        out.writeInt(operations.size)
        operations.forEach { out.writeObject(it) }
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(input: ObjectInputStream) {
        operations = ArrayList()
        repeat(input.readInt()) {
            val op = input.readObject() as FloatArray
            when (op[0].toInt()) {
                0 -> moveTo(op[1], op[2])
                1 -> lineTo(op[1], op[2])
                else -> quadTo(op[1], op[2], op[3], op[4])
            }
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
