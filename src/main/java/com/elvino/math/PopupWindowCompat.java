/*
 * Static pass-through to PopupWindow.getMaxAvailableHeight, with the anchor view, vertical offset
 * and bottom-decorations flag passed unchanged.
 */
package com.elvino.math;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowCompat {

    public static int getMaxAvailableHeight(PopupWindow popupWindow, View view, int yOffset, boolean ignoreBottomDecorations) {
        return popupWindow.getMaxAvailableHeight(view, yOffset, ignoreBottomDecorations);
    }
}
