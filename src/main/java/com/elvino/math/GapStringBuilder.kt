/*
 * Applies repeated range replacements to a string by editing only a window of it. The first
 * replaceRange copies up to 64 characters on each side of the edit into a gap array, and later
 * edits inside that window only shift characters around the array's gap. Outer gapStart and gapEnd
 * mark the slice of text the window stands for. getLength and toString join the text outside that
 * slice with the window's two halves.
 */
package com.elvino.math

class GapStringBuilder(var text: String) {
    var gapBuffer: GapCharArray? = null
    var gapStart = -1
    var gapEnd = -1

    fun getLength() : Int {
        val b = gapBuffer ?: return text.length
        // The window's content length is its capacity minus its gap, so the result is the text
        // outside the slice plus that content.
        return text.length - (gapEnd - gapStart) + b.capacity - (b.gapEnd - b.gapStart)
    }

    fun replaceRange(start: Int, end: Int, line: String) {
        require(start <= end) { "start index must be less than or equal to end index: $start > $end" }
        require(start >= 0) { "start must be non-negative, but was $start" }

        val b = gapBuffer
        if (b == null) {
            // new buffer
            val ndx = 128
            val capacity = maxOf(255, line.length + ndx)
            val cA = CharArray(capacity)
            // Example: text of length 1000, replaceRange(500, 510, "abc") keeps text[436,500) and
            // text[510,574) around "abc" in 255 slots, and the slice becomes 436..574.
            val gapStart = minOf(start, ndx / 2)
            val gapEnd = minOf(text.length - end, ndx / 2)

            text.toCharArray(cA, startIndex = start - gapStart, endIndex = start)
            text.toCharArray(cA, destinationOffset = capacity - gapEnd, startIndex = end, endIndex = end + gapEnd)
            line.toCharArray(cA, destinationOffset = gapStart)
            gapBuffer = GapCharArray(cA, gapStart + line.length, capacity - gapEnd)
            this.gapStart = start - gapStart
            this.gapEnd = end + gapEnd
            return
        }

        // Logical positions converted to positions inside the window's content.
        val s1 = start - gapStart
        val e1 = end - gapStart
        // An edit reaching outside the window flattens everything back into text and starts a new
        // window around it.
        if (s1 < 0 || e1 > b.capacity - (b.gapEnd - b.gapStart)) {
            text = toString()
            gapBuffer = null
            gapStart = -1
            gapEnd = -1
            replaceRange(start, end, line)
            return
        }

        // Grow the buffer by doubling until the gap can hold the replacement
        val growSize = line.length - (e1 - s1) - (b.gapEnd - b.gapStart)
        if (growSize > 0) {
            var newCapacity = b.capacity
            while (newCapacity - b.capacity < growSize) { newCapacity *= 2 }
            val newBuffer = CharArray(newCapacity)
            b.chars.copyInto(newBuffer, 0, 0, b.gapStart)
            val newGapEnd = newCapacity - (b.capacity - b.gapEnd)
            b.chars.copyInto(newBuffer, newGapEnd, b.gapEnd, b.gapEnd + (b.capacity - b.gapEnd))
            b.chars = newBuffer
            b.capacity = newCapacity
            b.gapEnd = newGapEnd
        }

        // Range lies before the gap: characters after it move behind the gap, which drops the
        // range.
        if (s1 < b.gapStart && e1 <= b.gapStart) {
            val delta = b.gapStart - e1
            b.chars.copyInto(b.chars, b.gapEnd - delta, e1, b.gapStart)
            b.gapStart = s1
            b.gapEnd -= delta
        } else if (s1 < b.gapStart && e1 >= b.gapStart) {
            val delta = e1 - b.gapStart
            b.gapEnd += delta
            b.gapStart = s1
        } else {
            // Range lies after the gap: the characters before it move ahead of the gap, then
            // gapEnd skips them plus e1 - s1.
            val delta = s1 - b.gapStart
            b.chars.copyInto(b.chars, b.gapStart, b.gapEnd, b.gapEnd + delta)
            b.gapStart += delta
            b.gapEnd += e1 - b.gapStart + delta
        }
        line.toCharArray(b.chars, b.gapStart)
        b.gapStart += line.length
    }


    override fun toString(): String {
        val b = gapBuffer ?: return text
        // Joins the text before the slice, the window's two halves and the text after it.
        return StringBuilder()
            .append(text, 0, gapStart)
            .append(b.chars, 0, b.gapStart)
            .append(b.chars, b.gapEnd, b.capacity - b.gapEnd)
            .append(text, gapEnd, text.length)
            .toString()
    }
}
