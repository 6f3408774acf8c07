/*
 * Holds the objects of one select clause together with a mutable state and index. disposeSelection
 * acts on state according to its runtime type, and invoke calls the clause block with either one
 * or two arguments depending on clauseObject.
 */
package com.elvino.math

/**
 * A clause registered in the select expression of [owner].
 */
class SelectInstanceImpl(
    @JvmField val owner: yh7,
    @JvmField val argument: Any?,
    @JvmField val onActionBlock: ((Any?, Any?, Any?) -> Any?)?,
    @JvmField val cancelBlock: ((Any?, Any?, Any?) -> Any?)?,
    clauseObject: ec?,
    block: ia8?,
    @JvmField val onCompleteBlock: ((Any?, Any?, Any?) -> Any?)?,
) {
    @JvmField val clauseObject: Any? = clauseObject

    @JvmField val block: Any? = block

    /**
     * Starts as null; in that case disposeSelection does nothing, because null is neither an rh7
     * nor an f62.
     */
    @JvmField var state: Any? = null

    /**
     * Starts at -1 and is passed unchanged, together with owner.x, to rh7.g when state is an rh7.
     */
    @JvmField var index: Int = -1
    
        fun disposeSelection() {
            // The rh7 case is tested first, so a value that is both an rh7 and an f62 goes only to
            // the rh7 branch.
            when (val currentState = this@SelectInstanceImpl.state) {
                is rh7 -> {
                    currentState.g(index, owner.x)
                }
                else -> {
                    (currentState as? f62)?.a()
                }
            }
        }
    
        operator fun invoke(value: Any?, continuation: tk1): Any? {
            val paramClause0 = ai7.e
            val param = clauseObject
            val blk = block
            // Clauses without a parameter only receive the continuation
            if (param === paramClause0) {
                // In this branch block must be a one-argument function; any other function shape
                // fails the cast.
                return (blk as (Any?) -> Any?).invoke(continuation)
            } else {
                return (blk as (Any?, Any?) -> Any?).invoke(value, continuation)
            }
        }

}
