package com.elvino.math;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The window side of an action-bar menu: the window callback that hears about the menu panel
 * (feature 108, the support action bar) opening and closing.
 */
public class PopupWindowHost {
    public final Window.Callback windowCallback;
    private boolean closingActionMenu;

    public PopupWindowHost(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }

    public Window.Callback getWindowCallback() {
        return windowCallback;
    }

    /** Tells the window callback the menu panel closed; a close reported during a close is ignored. */
    public void closeActionMenu(MenuBuilder menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        try {
            Window.Callback callback = getWindowCallback();
            if (callback != null) {
                callback.onPanelClosed(108, menu);
            }
        } finally {
            closingActionMenu = false;
        }
    }
}
