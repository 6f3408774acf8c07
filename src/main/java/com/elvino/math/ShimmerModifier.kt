package com.elvino.math

class ShimmerModifier(
    val params: ShimmerParams,
    val effect: ShimmerEffect,
    initialValue: InitialValue,
) {
    val shimmerState: ShimmerState = createShimmerState(initialValue)

    /**
     * shimmerState is left out, so modifiers with equal params and effect compare equal whatever
     * their state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShimmerModifier

        if (params != other.params) return false
        if (effect != other.effect) return false
        return true
    }

    override fun hashCode(): Int {
        var result = params.hashCode()
        // Multiplying by 31 makes the hash depend on field order.
        result = 31 * result + effect.hashCode()
        return result
    }
}
