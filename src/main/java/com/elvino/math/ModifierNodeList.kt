package com.elvino.math

import androidx.compose.ui.Modifier

/**
 * Entries up to lastIndex form the current path; entries after it, up to size, are those added by
 * the most recent nested block.
 */
internal class ModifierNodeList : List<Modifier.Node> {

    private var nodes: Array<Any?> = arrayOfNulls<Any>(16)
    private var weights: LongArray = LongArray(16)
    override var size: Int = 0
        private set
    private var lastIndex: Int = -1

    // ====
    // functions overridden from List.

    fun clear() {
        lastIndex = -1
        clearTail()
    }

    override fun get(index: Int): Modifier.Node {
        return nodes[index] as Modifier.Node
    }

    override fun indexOf(element: Modifier.Node): Int {
        for (index in 0..AppUtils.getLastIndex(this)) {
            if (nodes[index] == element) {
                return index
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        return size == 0
    }

    override fun iterator(): Iterator<Modifier.Node> {
        return ModifierNodeListIterator(this)
    }

    override fun lastIndexOf(element: Modifier.Node): Int {
        for (index in AppUtils.getLastIndex(this) downTo 0) {
            if (nodes[index] == element) {
                return index
            }
        }
        return -1
    }

    override fun listIterator(): ListIterator<Modifier.Node> {
        return ModifierNodeListIterator(this)
    }

    override fun listIterator(index: Int): ListIterator<Modifier.Node> {
        return ModifierNodeListIterator(this, index)
    }

    override fun containsAll(elements: Collection<Modifier.Node>): Boolean {
        elements.forEach { if (!contains(it)) return false }
        return true
    }

    override fun contains(element: Modifier.Node): Boolean {
        return indexOf(element) != -1
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Modifier.Node> {
        return ModifierNodeSubList(this, fromIndex, toIndex)
    }

    // ====
    // functions for filling the list

    /**
     * Adds [node] with the weight packed from [cw] and [iw] after [lastIndex], clears the
     * entries after it, runs [block] and then restores the previous [lastIndex].
     */
    fun addNode(
        node: Modifier.Node,
        cw: Float,
        iw: Boolean,
        block: ZeroArgFunction
    ) {
        // remember the current index so that it is restored after nested calls
        val oldLastIndex = lastIndex
        lastIndex++
        if (lastIndex >= nodes.size) {
            // Growing both arrays by 16 keeps them the same length, so each index pairs a node
            // with its weight.
            val newSize = nodes.size + 16
            nodes = nodes.copyOf(newSize)
            weights = weights.copyOf(newSize)
        }
        nodes[lastIndex] = node
        weights[lastIndex] = DatabaseQueryRunner.packWeight(cw, iw)
        // Drops entries left by an earlier sibling call before block adds its own.
        clearTail()
        block.invoke()
        // Only lastIndex is restored; size still covers what block added, so minCost can read
        // those entries.
        lastIndex = oldLastIndex
    }

    /**
     * Returns the smallest packed weight among the entries after [lastIndex], stopping early
     * at a negative weight whose flag is set.
     */
    fun minCost(): Long {
        // An empty tail returns this infinite, unflagged weight.
        var minCost = DatabaseQueryRunner.packWeight(Float.POSITIVE_INFINITY, false)
        var i = lastIndex + 1
        // Shadows the field: the scan runs to the list's end, not to lastIndex.
        val lastIndex = AppUtils.getLastIndex(this)

        if (i <= lastIndex) {
            do {
                val cost = weights[i]
                if (DatabaseQueryRunner.compareWeights(cost, minCost) < 0) {
                    minCost = cost
                }

                // Reads the float stored in the upper 32 bits of the packed weight.
                val cW = Float.fromBits((minCost shr 32).toInt())
                if (cW < 0 && DatabaseQueryRunner.isFlagged(minCost)) {
                    // short circuit the minimum cost
                    return minCost
                }
                if (i == lastIndex) break
                i++
            } while (true)
        }
        return minCost
    }

    /**
     * clears the entries beyond [lastIndex] and sets [size] to match
     */
    fun clearTail() {
        for (i in lastIndex + 1..AppUtils.getLastIndex(this))
            nodes[i] = null

        size = lastIndex + 1
    }
}
