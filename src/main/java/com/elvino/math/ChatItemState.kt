package com.elvino.math

/**
 * The value a chat screen keeps in a Compose state and its lambdas read back (LazyStateGetter kinds
 * 4, 5, 6, 8, 18 and 19 return it).
 */
interface ChatItemState
