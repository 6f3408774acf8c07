/*
 * Ties a coroutine job to remembered-effect callbacks. onRemembered launches block in a scope
 * built from the given context, and onForgotten or onAbandoned cancel the running job and clear
 * it. If onRemembered arrives while a job is still held, the old job is cancelled first, so at
 * most one job launched here is kept.
 */
package com.elvino.math;

public final class RestartableJobLauncher implements RememberedEffect {
    public final SuspendFunction2 block;
    public ErrorHandlerBase currentJob;
    public final LaunchScope scope;

    public RestartableJobLauncher(ScopeContext coroutineContext, SuspendFunction2 block) {
        this.block = block;
        this.scope = CoroutineScopes.createScope(coroutineContext);
    }

    @Override // com.elvino.math.RememberedEffect
    public final void onForgotten() {
        CancellableJob job = this.currentJob;
        if (job != null) {
            job.cancel(new LifecycleDestroyedException(2));
        }
        this.currentJob = null;
    }

    @Override // com.elvino.math.RememberedEffect
    public final void onAbandoned() {
        CancellableJob job = this.currentJob;
        if (job != null) {
            job.cancel(new LifecycleDestroyedException(2));
        }
        this.currentJob = null;
    }

    @Override // com.elvino.math.RememberedEffect
    public final void onRemembered() {
        CancellableJob job = this.currentJob;
        if (job != null) {
            job.cancel(CancellationHelpers.cancellationException("Old job was still running!", null));
        }
        this.currentJob = CoroutineLaunchers.launch(this.scope, null, 0, this.block, 3);
    }
}
