package com.elvino.math;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup that shows a menu and its open submenus side by side. showingMenus lists the levels in
 * order, the root first; hoverHandler runs the delayed submenu switches that hovering schedules.
 */
public final class CascadingPopup {
    public final Handler hoverHandler;
    public final List<CascadingMenuEntry> showingMenus = new ArrayList<>();

    public CascadingPopup(Handler hoverHandler) {
        this.hoverHandler = hoverHandler;
    }
}
