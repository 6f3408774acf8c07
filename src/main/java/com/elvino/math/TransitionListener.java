/*
 * Transition listener whose behaviour depends on kind. On end, kind 0 restores a view's transition
 * alpha to 1, kind 1 removes the finished transition from the list kept for a scene root, and kind
 * 2 runs another transition's animators. Kind 3 serves a DrawFragment: start sets its
 * pendingClickGuard, and end clears it and switches the DrawView to the captured DrawMode.
 */
package com.elvino.math;

import android.view.View;

import com.elvino.math.ui.components.DrawView;
import com.elvino.math.ui.draw.DrawFragment;

import java.util.ArrayList;

public final class TransitionListener extends TransitionListenerBase {
    public final int kind;
    public final Object extra;
    public final Object target;

    public TransitionListener(int kind, Object extra, Object target) {
        super();
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public void onTransitionEnd(AnimatedTransition transition) {
        switch (this.kind) {
            case 0:
                TransitionViewUtils.IMPL.setTransitionAlpha((View) this.target, 1.0f);
                // Kinds 0 to 2 remove themselves after their first end, so they fire once; the
                // default branch leaves the listener registered.
                transition.removeListener(this);
                return;
            case 1:
                ((ArrayList) ((TransitionMap) this.target).get(((SceneRootListener) this.extra).sceneRoot)).remove(transition);
                transition.removeListener(this);
                return;
            case 2:
                ((AnimatedTransition) this.target).runAnimators();
                transition.removeListener(this);
                return;
            default:
                Intrinsics.checkNotNullParameter(transition, "transition");
                DrawFragment drawFragment = (DrawFragment) this.target;
                // Clearing the guard here, after set(true) at start, keeps it true only while this
                // transition runs.
                drawFragment.pendingClickGuard.set(false);
                DrawView drawView = drawFragment.getBinding7().drawView;
                drawView.mode = (DrawMode) this.extra;
                return;
        }
    }

    @Override
    public void onTransitionStart(AnimatedTransition transition) {
        switch (this.kind) {
            case 3:
                Intrinsics.checkNotNullParameter(transition, "transition");
                ((DrawFragment) this.target).pendingClickGuard.set(true);
                return;
            default:
                return;
        }
    }

    /**
     * Same fields as the three-argument constructor called with kind 3, the DrawMode as extra and
     * the fragment as target.
     */
    public TransitionListener(DrawFragment drawFragment, DrawMode drawMode) {
        super();
        this.kind = 3;
        this.target = drawFragment;
        this.extra = drawMode;
    }
}
