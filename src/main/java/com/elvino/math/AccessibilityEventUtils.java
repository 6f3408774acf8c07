/*
 * Static pass-throughs that read and write an AccessibilityEvent's content change types, with no
 * checks of their own, so a null event throws.
 */
package com.elvino.math;

import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityEventUtils {
    public static int getContentChangeTypes(AccessibilityEvent accessibilityEvent) {
        return accessibilityEvent.getContentChangeTypes();
    }

    public static void setContentChangeTypes(AccessibilityEvent accessibilityEvent, int i) {
        accessibilityEvent.setContentChangeTypes(i);
    }
}
