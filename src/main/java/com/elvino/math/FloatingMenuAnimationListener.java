/*
 * Animation callback for a FloatingActionMenu: when an animation ends, it hides the view held as
 * the first element of each pair in the menu's A list.
 */
package com.elvino.math;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;

import zendesk.belvedere.FloatingActionMenu;

public final class FloatingMenuAnimationListener extends AnimationListenerAdapter {
    public final FloatingActionMenu menu;

    public FloatingMenuAnimationListener(FloatingActionMenu floatingActionMenu) {
        this.menu = floatingActionMenu;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The list cast is unchecked, so every element must be a Pair2 whose first entry is a View
        // or null.
        for (Pair2 pair : (ArrayList<Pair2>) this.menu.A) {
            View view = (View) pair.first;
            if (view != null) {
                // 8 is View.GONE, so each hidden view also gives up its layout space. Null entries
                // are skipped.
                view.setVisibility(8);
            }
        }
    }
}
