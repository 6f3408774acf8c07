/*
 * Runs block inside a database transaction and marks it successful only if block returns normally;
 * the transaction is ended whether block succeeds or throws. A counter in the coroutine's
 * TransactionContext is raised before and lowered after each run.
 */
package com.elvino.math

import kotlin.coroutines.coroutineContext

internal suspend fun <R> RoomDatabase.withTransaction(block: suspend () -> R): R {
    // Throws NullPointerException when the calling coroutine has no TransactionContext.
    val transactionContext = coroutineContext[TransactionContext.Key]!!
    transactionContext.counter.incrementAndGet()
    try {
        beginTransaction()
        try {
            val result = block()
            setTransactionSuccessful()
            return result
        } finally {
            endTransaction()
        }
    } finally {
        // If the counter drops below zero, the IllegalStateException replaces any exception thrown
        // by block.
        if (transactionContext.counter.decrementAndGet() < 0) {
            throw IllegalStateException(
                "Transaction was never started or was already released."
            )
        }
    }
}
