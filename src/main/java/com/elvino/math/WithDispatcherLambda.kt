package com.elvino.math

class WithDispatcherLambda(
    @JvmField val animatable: un
) : suspend (in1) -> Unit {
    override suspend fun invoke(scope: in1) {
        // Runs AnimateInContextLambda with ContextElement.instance in its context.
        o90.l0(ContextElement.instance, AnimateInContextLambda(animatable, null))
    }

}
