/*
 * Reports the lifecycle of a fragment operation's view animation. When the animation ends, it
 * posts an IndexedRunnable carrying the container, view and effect through container.a. It writes
 * verbose FragmentManager log lines at start and end. Repeat events only check their argument.
 */
package com.elvino.math;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

public final class FragmentAnimationListener implements Animation.AnimationListener {
    public final FragmentOperation operation;
    public final androidx.fragment.app.e container;
    public final View view;
    public final androidx.fragment.app.c effect;

    public FragmentAnimationListener(View view, androidx.fragment.app.c effect, androidx.fragment.app.e container, FragmentOperation fragmentOperation) {
        this.operation = fragmentOperation;
        this.container = container;
        this.view = view;
        this.effect = effect;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Each callback rejects a null animation before doing anything else.
        NullChecks.checkParameterNotNull(animation, "animation");
        androidx.fragment.app.e container = this.container;
        // The follow-up is queued through post rather than run directly inside this callback.
        container.a.post(new IndexedRunnable(5, container, this.view, this.effect));
        // The log line is written only when the check with argument 2 passes.
        if (androidx.fragment.app.q.K(2)) {
            Log.v("FragmentManager", "Animation from operation " + this.operation + " has ended.");
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        NullChecks.checkParameterNotNull(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        NullChecks.checkParameterNotNull(animation, "animation");
        if (androidx.fragment.app.q.K(2)) {
            Log.v("FragmentManager", "Animation from operation " + this.operation + " has reached onAnimationStart.");
        }
    }
}
