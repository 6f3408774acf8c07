/*
 * Manages a view placed in a scene root's ViewGroupOverlay while a SceneTransition runs. Pausing
 * removes the overlay view. Resuming adds it back only if it has no parent, and otherwise cancels
 * cancelTarget. Ending clears the save_overlay_view tag on savedView, removes the overlay view and
 * unregisters this listener.
 */
package com.elvino.math;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public final class OverlayTransitionListener extends TransitionListenerBase {
    public final CancellableAnimation cancelTarget;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View savedView;

    public OverlayTransitionListener(CancellableAnimation cancelTarget, ViewGroup viewGroup, View view, View savedView) {
        this.cancelTarget = cancelTarget;
        this.sceneRoot = viewGroup;
        this.overlayView = view;
        this.savedView = savedView;
    }

    @Override
    public final void onTransitionEnd(SceneTransition transition) {
        this.savedView.setTag(R.id.save_overlay_view, null);
        ((ViewGroupOverlay) new PayloadHolder(this.sceneRoot).target).remove(this.overlayView);
        // Unregistering stops later transition events from reaching a listener whose view has
        // already been removed.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause(SceneTransition transition) {
        ((ViewGroupOverlay) new PayloadHolder(this.sceneRoot).target).remove(this.overlayView);
    }

    @Override
    public final void onTransitionResume(SceneTransition transition) {
        View view = this.overlayView;
        if (view.getParent() == null) {
            ((ViewGroupOverlay) new PayloadHolder(this.sceneRoot).target).add(view);
        } else {
            this.cancelTarget.cancel();
        }
    }
}
