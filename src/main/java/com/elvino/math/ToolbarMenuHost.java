package com.elvino.math;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * An action bar drawn by a Toolbar: the toolbar (through its decor) and the window callback that
 * hears about its menu panel.
 */
public final class ToolbarMenuHost {
    public final Decor decor;
    public final Window.Callback windowCallback;

    public ToolbarMenuHost(Toolbar toolbar, Window.Callback windowCallback) {
        this.decor = new Decor(toolbar);
        this.windowCallback = windowCallback;
    }

    /** Wraps the toolbar that draws the bar. */
    public static final class Decor {
        public final Toolbar toolbar;

        public Decor(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
