/*
 * Walks a trie depth first, with one cursor per level in path and, in index, the level that yields
 * the next element. A cursor's size covers a node's entry slots, which is twice its bitmap's set
 * bits. Slots from size up to the buffer's end hold child nodes, which descend opens on the next
 * level.
 */
package com.elvino.math

import java.util.NoSuchElementException

public abstract class TrieNodeBaseIterator(
    node: TrieNode,
    public val path: Array<TrieNodeCursor>
) : Iterator<Any?> {

    public var hasMore: Boolean = true
    public var index: Int = 0

    init {
        val nodeCursor = path[0]
        // For example, a root bitmap with three set bits gives a size of 6. The root's child nodes
        // then sit from slot 6 onwards.
        nodeCursor.reset(node.bitmap.countOneBits() * 2, 0, node.buffer)
        index = 0
        advance()
    }

    public fun advance() {
        var level = index
        // If the current cursor still has entries, it needs no move.
        if (path[level].index < path[level].size) return
        while (-1 < level) {
            var next = descend(level)
            if (next == -1 && path[level].index < path[level].buffer.size) {
                path[level].index++
                next = descend(level)
            }
            if (next != -1) {
                index = next
                return
            }
            // When moving up, the parent's index steps past the child that was just finished.
            if (level > 0) {
                path[level - 1].index++
            }
            path[level].reset(0, 0, TrieNode.Companion.EMPTY.buffer)
            level--
        }
        // This is reached only when every level down to 0 is exhausted.
        hasMore = false
    }

    public fun descend(level: Int): Int {
        val nodeCursor = path[level]
        if (nodeCursor.index < nodeCursor.size) return level
        if (nodeCursor.index < nodeCursor.buffer.size) {
            val obj = nodeCursor.buffer[nodeCursor.index]
            // At level 6 the whole buffer of the child node is walked.
            if (level == 6) {
                val npath = path[level + 1]
                val buffer = (obj as TrieNode).buffer
                val size = buffer.size
                npath.reset(size, 0, buffer)
            } else {
                val npath2 = path[level + 1]
                val buffer2 = (obj as TrieNode).buffer
                val dim = (obj as TrieNode).bitmap.countOneBits() * 2
                npath2.reset(dim, 0, buffer2)
            }
            return descend(level + 1)
        }
        return -1
    }

    public final override fun hasNext(): Boolean = hasMore

    override fun next(): Any? {
        if (!hasMore) throw NoSuchElementException()
        val r = path[index].next()
        // Advancing after each read keeps hasMore true only while another element is ready.
        advance()
        return r
    }
}
