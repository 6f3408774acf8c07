package com.elvino.math;

import java.util.ArrayList;

/**
 * Transition listener that holds up to three transition objects with their target lists. When the
 * transition starts, each non-null object has its targets excluded through the TransitionHelper,
 * and when it ends the listener removes itself.
 */
public final class TransitionSetListener extends TransitionListenerBase {
    public final TransitionHelper transitionImpl;

    public final Object startValue;
    public final ArrayList startTargets;

    public final Object overlayValue;
    public final ArrayList overlayTargets;

    public final Object endValue;
    public final ArrayList endTargets;

    /**
     * Only start and end are supplied. overlayValue is final and set to null here, so the overlay
     * exclusion in onTransitionStart never runs.
     */
    public TransitionSetListener(TransitionHelper transitionHelper, Object obj, ArrayList arrayList, Object obj2, ArrayList arrayList2) {
        super();
        this.transitionImpl = transitionHelper;
        this.startValue = obj;
        this.startTargets = arrayList;
        this.overlayValue = null;
        this.overlayTargets = null;
        this.endValue = obj2;
        this.endTargets = arrayList2;
    }

    @Override
    public final void onTransitionStart(TransitionBase transition) {
        Object obj = this.startValue;
        TransitionHelper transitionHelper = this.transitionImpl;
        if (obj != null) {
            // Each exclusion passes null as the third argument and only runs when its transition
            // object is non-null.
            transitionHelper.excludeTargets(obj, this.startTargets, null);
        }
        Object obj2 = this.overlayValue;
        if (obj2 != null) {
            transitionHelper.excludeTargets(obj2, this.overlayTargets, null);
        }
        Object obj3 = this.endValue;
        if (obj3 != null) {
            transitionHelper.excludeTargets(obj3, this.endTargets, null);
        }
    }

    @Override
    public final void onTransitionEnd(TransitionBase transition) {
        // Removing itself means the exclusions are applied on one run only, not on later runs of
        // the same transition.
        transition.removeListener(this);
    }
}
