/*
 * Mutable record of a View plus position and delta coordinates. Only the view is set by the
 * constructor; all the ints start at zero.
 */
package com.elvino.math;

import android.view.View;

public final class ViewLayoutState {
    public final View view;

    public int deltaX;

    public int deltaY;

    public int initialY;

    public int initialX;

    public int lastX;

    public int lastY;

    public ViewLayoutState(View view) {
        this.view = view;
    }
}
