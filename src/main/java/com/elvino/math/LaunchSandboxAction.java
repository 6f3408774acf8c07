/*
 * No-argument callback that, when invoked, starts a coroutine in the stored scope running the
 * sandbox block with the captured state, fragment and index.
 */
package com.elvino.math;

import com.elvino.math.ui.sandbox.SandboxFragment;

import kotlin.Unit;

public final class LaunchSandboxAction extends LambdaBase implements ZeroArgFunction {
    public final StateHolder state;
    public final SandboxFragment fragment;
    public final int index;
    public final TaskScope scope;

    public LaunchSandboxAction(TaskScope taskScope, StateHolder stateHolder, SandboxFragment sandboxFragment, int i) {
        super(0);
        this.state = stateHolder;
        this.fragment = sandboxFragment;
        this.index = i;
        this.scope = taskScope;
    }

    @Override
    public final Object invoke() {
        // Returns Unit at once without waiting for the block, so each invoke starts another
        // coroutine.
        CoroutineBuilders.launch(this.scope, null, 0, new SandboxLaunchBlock(this.state, null, this.fragment, this.index), 3);
        return Unit.INSTANCE;
    }
}
