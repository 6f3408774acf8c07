/*
 * Adapts the Object-typed transition operations declared by TransitionImplBase onto Transition and
 * TransitionSet objects, casting each Object argument to Transition before use. addTargets,
 * excludeTargets, replaceTargets and changeTargets edit target lists: the first two recurse
 * through TransitionSet children and change only leaf transitions that have no id, name or type
 * targets. mergeTransitions, wrapTransitionsTogether and wrapTransition build new TransitionSet
 * trees around the given transitions. The remaining overrides register listeners or epicenter
 * callbacks on a single transition.
 */
package com.elvino.math;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransitionImpl extends TransitionImplBase {
    /**
     * True when the transition has any target ids, target names or target types; view targets from
     * getTargets are not checked here, so callers that care test them separately.
     */
    public static boolean hasAnyTargets(Transition transition) {
        return !TransitionImplBase.isNullOrEmpty(transition.getTargetIds())
                || !TransitionImplBase.isNullOrEmpty(transition.getTargetNames())
                || !TransitionImplBase.isNullOrEmpty(transition.getTargetTypes());
    }

    @Override
    public final void addTarget(View view, Object obj) {
        ((Transition) obj).addTarget(view);
    }

    @Override
    public final void addTargets(Object obj, ArrayList views) {
        Transition transition = (Transition) obj;
        if (transition == null) {
            return;
        }
        // A set is never targeted directly; the call recurses into each child, and a null child
        // stops at the null check above.
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int size = transitionSet.transitions.size();
            for (int i11 = 0; i11 < size; i11++) {
                addTargets((i11 < 0 || i11 >= transitionSet.transitions.size()) ? null : (Transition) transitionSet.transitions.get(i11), views);
            }
            return;
        }
        // A leaf that already has id, name, type or view targets keeps them, so only untargeted
        // leaves receive every view in the list.
        if (hasAnyTargets(transition) || !TransitionImplBase.isNullOrEmpty(transition.getTargets())) {
            return;
        }
        int size = views.size();
        for (int i12 = 0; i12 < size; i12++) {
            transition.addTarget((View) views.get(i12));
        }
    }

    @Override
    public final void addTargetRestoreListener(Object obj, View view, final ArrayList views) {
        ((Transition) obj).addListener(new TargetsListener(view, views));
    }

    @Override
    public final void addTransitionListener(Object obj, Object obj2, ArrayList views, Object obj3, ArrayList views2) {
        ((Transition) obj).addListener(new TransitionSetListener(this, obj2, views, obj3, views2));
    }

    @Override
    public final void beginDelayedTransition(ViewGroup viewGroup, Object obj) {
        TransitionManager.beginDelayedTransition(viewGroup, (Transition) obj);
    }

    @Override
    public final boolean canHandle(Object obj) {
        return obj instanceof Transition;
    }

    @Override
    public final Object cloneTransition(Object obj) {
        if (obj != null) {
            return ((Transition) obj).clone();
        }
        return null;
    }

    @Override
    public final Object mergeTransitions(Object obj, Object obj2, Object obj3) {
        Transition transition = (Transition) obj;
        Transition transition2 = (Transition) obj2;
        Transition transition3 = (Transition) obj3;
        // With both non-null, A and B go into a new set whose ordering is set to 1.
        if (transition != null && transition2 != null) {
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(transition);
            transitionSet.addTransition(transition2);
            transitionSet.setOrdering(1);
            transition = transitionSet;
        } else if (transition == null) {
            // If only the second is present it is used alone; if both are null the result stays
            // null.
            transition = transition2 != null ? transition2 : null;
        }
        // Example traces: (A, B, null) gives the ordered set {A, B}; (A, null, C) gives {A, C};
        // (null, null, C) gives {C}; all three null gives null.
        if (transition3 == null) {
            return transition;
        }
        TransitionSet transitionSet2 = new TransitionSet();
        if (transition != null) {
            transitionSet2.addTransition(transition);
        }
        transitionSet2.addTransition(transition3);
        return transitionSet2;
    }

    @Override
    public final void setCancellableCompletion(Object obj, CancellationSignal signal, final CompletionCallback completionCallback) {
        final Transition transition = (Transition) obj;
        // The cancel listener holds this adapter and the transition, so cancelling the signal can
        // reach the transition; completion is reported separately through the CompletionListener
        // added below.
        signal.setOnCancelListener(new MultiKindHolder(9, this, transition));
        transition.addListener(new CompletionListener(completionCallback));
    }

    @Override
    public final Object wrapTransitionsTogether(Object obj, Object obj2) {
        TransitionSet transitionSet = new TransitionSet();
        if (obj != null) {
            transitionSet.addTransition((Transition) obj);
        }
        // The first transition is optional and is added first; the second is always cast and
        // added.
        transitionSet.addTransition((Transition) obj2);
        return transitionSet;
    }

    @Override
    public final void setEpicenter(View view, Object obj) {
        // A null view leaves the epicenter unchanged.
        if (view != null) {
            Transition transition = (Transition) obj;
            final Rect rect = new Rect();
            // The view's on-screen bounds are copied into a new Rect at this call, so the callback
            // works from that snapshot.
            TransitionImplBase.getBoundsOnScreen(view, rect);
            transition.setEpicenterCallback(new EpicenterCallbackImpl(rect, 0));
        }
    }

    @Override
    public final void setEpicenterRect(Object obj, Rect rect) {
        ((Transition) obj).setEpicenterCallback(new EpicenterCallbackImpl(rect, 1));
    }

    @Override
    public final void replaceTargets(Object obj, View view, ArrayList views) {
        // The caller must pass a TransitionSet; any other Transition fails the cast.
        TransitionSet transitionSet = (TransitionSet) obj;
        List<View> targets = transitionSet.getTargets();
        targets.clear();
        int size = views.size();
        for (int i11 = 0; i11 < size; i11++) {
            // The set's own target list is rebuilt from each view plus all of its descendants.
            TransitionImplBase.addViewAndChildren((View) views.get(i11), targets);
        }
        targets.add(view);
        // The caller's list is changed as well: the extra view is appended before the views are
        // pushed down to untargeted children.
        views.add(view);
        addTargets(transitionSet, views);
    }

    @Override
    public final void changeTargets(Object obj, ArrayList views, ArrayList views2) {
        TransitionSet transitionSet = (TransitionSet) obj;
        if (transitionSet == null) {
            return;
        }
        // The set's own targets become exactly the second list; its children are updated by
        // excludeTargets below.
        transitionSet.getTargets().clear();
        transitionSet.getTargets().addAll(views2);
        excludeTargets(transitionSet, views, views2);
    }

    @Override
    public final Object wrapTransition(Object obj) {
        if (obj == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) obj);
        return transitionSet;
    }

    public final void excludeTargets(Object obj, ArrayList views, ArrayList views2) {
        Transition transition = (Transition) obj;
        boolean z11 = transition instanceof TransitionSet;
        int i11 = 0;
        if (z11) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int size = transitionSet.transitions.size();
            while (i11 < size) {
                excludeTargets((i11 < 0 || i11 >= transitionSet.transitions.size()) ? null : (Transition) transitionSet.transitions.get(i11), views, views2);
                i11++;
            }
            return;
        }
        if (hasAnyTargets(transition)) {
            return;
        }
        List<View> targets = transition.getTargets();
        // A leaf changes only when its view targets match the first list as a set (same size and
        // containsAll). For example, targets [a, b] with views [b, a] and views2 [c] end as [c].
        if (targets.size() != views.size() || !targets.containsAll(views)) {
            return;
        }
        // A null second list counts as empty, so matching targets are only removed.
        int size2 = views2 == null ? 0 : views2.size();
        while (i11 < size2) {
            // All additions run before any removal, so a view found in both lists is removed last.
            transition.addTarget((View) views2.get(i11));
            i11++;
        }
        for (int size3 = views.size() - 1; size3 >= 0; size3--) {
            transition.removeTarget((View) views.get(size3));
        }
    }
}
