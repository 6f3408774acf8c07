/*
 * Runs the configured block with the runner state and the caller's context, then calls onFinished.
 */
package com.elvino.math

class ScopedRunner(
    private val runner: RunnerConfig
) {
    suspend operator fun invoke(scope: TaskScope) {
        val container = BlockScope(runner.state, scope.coroutineContext)
        runner.block(container)
        runner.onFinished()
    }
}
