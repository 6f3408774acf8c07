package com.elvino.math

class ze0 {
    val a = kk5<af0>(arrayOfNulls<af0>(16))

    suspend fun a(owner: vv6) {
        val items = a.x
        val size = a.A
        // Only the first A entries are visited, not the whole backing array.
        for (i in 0 until size) {
            val node = items[i] as af0
            // Falls back to the node's own parent when none is found in the chain
            val parent = b65.d(node, ve0.a) as we0? ?: node.h0
            // Nodes without coordinates are skipped.
            val coordinates = node.w0() ?: continue
            parent.F(coordinates, f13(3, owner, node))
        }
    }
}
