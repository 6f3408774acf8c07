package com.elvino.math

/**
 * Three state values observed together by MergedFlowsCollector; [onMergedValues] receives each combination once the
 * third value is non-null.
 */
interface MergedStateHolder {
    val firstValue: Any?
    val secondValue: Any?
    val thirdValue: Any?

    suspend fun onMergedValues(first: Any?, second: Any?, third: Any)
}
