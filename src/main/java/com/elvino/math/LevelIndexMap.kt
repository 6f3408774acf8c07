/*
 * Maps each of five kind objects to a level index from 0 to 2.
 */
package com.elvino.math

object LevelIndexMap {
    val levelMap: Map<Any, Int> = buildMap<Any, Int> {
        put(LevelZeroKind, 0)
        put(LevelZeroOtherKind, 0)
        put(LevelOneKind, 1)
        put(LevelOneOtherKind, 1)
        put(LevelTwoKind, 2)
    }
}
