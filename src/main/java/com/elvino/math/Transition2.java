/*
 * A resolution node whose type is 2 for a horizontal run and 3 for any other run. onStart resolves
 * it only once: it stores the value and calls update on each dependency, passing that dependency
 * as its own argument. Later calls return at once.
 */
package com.elvino.math;

import java.util.ArrayList;

public class Transition2 extends ResolutionNode {
    public int depth;

    public Transition2(LayoutRun run) {
        super(run);
        this.type = run instanceof HorizontalRun ? 2 : 3;
    }

    @Override
    public final void onStart(int value) {
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        for (DependencyTarget target : (ArrayList<DependencyTarget>) this.dependencies) {
            target.update(target);
        }
    }
}
