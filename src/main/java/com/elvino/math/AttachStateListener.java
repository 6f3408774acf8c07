/*
 * Attach-state listener whose behaviour is picked by the tag field. With tag 0, attaching looks up
 * the lifecycle holder in the view tree, stores the result of binding the view to that lifecycle
 * in the owner ValueRef, and unregisters itself, while detaching does nothing. With any other tag,
 * attaching does nothing, and detaching unregisters the listener and calls onDetach on the owner,
 * which must then be a DetachHandler.
 */
package com.elvino.math;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    public final int tag;
    public final Object owner;
    public final View view;

    public AttachStateListener(int switchingField, View view, Object owner) {
        this.tag = switchingField;
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.tag) {
            case 0:
                HostView $this_createLifecycleAwareViewTreeOwner = (HostView) this.view;
                LifecycleHolder lifecycleHolder = ViewTreeLookup.findLifecycleHolder($this_createLifecycleAwareViewTreeOwner);
                if (lifecycleHolder != null) {
                    ValueRef ref = (ValueRef) this.owner;
                    ref.value = ViewHelpers.bindToLifecycle($this_createLifecycleAwareViewTreeOwner, lifecycleHolder.getLifecycle());
                    // Unregistering after the first successful attach means the binding is made
                    // once per listener.
                    $this_createLifecycleAwareViewTreeOwner.removeOnAttachStateChangeListener(this);
                    return;
                } else {
                    // When no lifecycle holder is found, this throws and ref.value is left unset.
                    throw new IllegalStateException(("View tree for " + $this_createLifecycleAwareViewTreeOwner + " has no ViewTreeLifecycleOwner").toString());
                }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.tag) {
            case 0:
                break;
            default:
                this.view.removeOnAttachStateChangeListener(this);
                ((DetachHandler) this.owner).onDetach();
                break;
        }
    }
}
