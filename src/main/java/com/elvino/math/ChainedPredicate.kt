/*
 * Passes each value to action while predicate accepts it; the first rejected value aborts
 * collection by throwing CollectionAborted that carries this collector.
 */
package com.elvino.math

class ChainedPredicate(
    val predicate: suspend (Any?) -> Boolean,
    val action: ValueCollector
) : ValueCollector {
    override suspend fun emit(value: Any?) {
        if(predicate(value)){
            action.emit(value)
        }else{
            throw CollectionAborted(this)
        }
    }

}
